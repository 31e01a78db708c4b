/*
 * Handles the answer from an exit confirmation dialog on a BaseActivity: it always dismisses the
 * host's systemDialog, and finishes the activity only when confirmed is true.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.InfoDialogCallback;

class ActivityExitListener implements InfoDialogCallback {
    final BaseActivity hostActivity;

    ActivityExitListener(BaseActivity activity) {
        this.hostActivity = activity;
    }

    @Override
    public void onConfirm(boolean confirmed) {
        this.hostActivity.systemDialog.dismiss();
        if (confirmed) {
            this.hostActivity.finish();
        }
    }
}
