/*
 * Negative-button handler for ActivityFrame.showAlertDialog that only dismisses the dialog and
 * runs no action.
 */
package com.dorrovo.moba.ui.webview;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final ActivityFrame frame;

    DialogDismissListener(ActivityFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
