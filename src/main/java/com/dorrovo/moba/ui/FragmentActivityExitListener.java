/*
 * Confirmation-dialog callback for a BaseFragmentActivity: it dismisses the host's dialog on
 * either answer, and finishes the activity only when the user confirms, as ActivityExitListener
 * does.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.InfoDialogCallback;

class FragmentActivityExitListener implements InfoDialogCallback {
    final BaseFragmentActivity hostFragmentActivity;

    FragmentActivityExitListener(BaseFragmentActivity activity) {
        this.hostFragmentActivity = activity;
    }

    @Override
    public void onConfirm(boolean confirmed) {
        this.hostFragmentActivity.dialog.dismiss();
        if (confirmed) {
            this.hostFragmentActivity.finish();
        }
    }
}
