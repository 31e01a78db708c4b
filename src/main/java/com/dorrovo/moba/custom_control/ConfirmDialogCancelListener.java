/*
 * Click handler for ConfirmDialog's second button; it calls the callback's onCancel first and
 * dismisses afterwards, so the callback runs while the dialog still shows.
 */
package com.dorrovo.moba.custom_control;

import android.view.View;

class ConfirmDialogCancelListener implements View.OnClickListener
{
    final ConfirmDialog dialog;

    ConfirmDialogCancelListener(ConfirmDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.callback.onCancel();
        dialog.dismiss();
    }
}
