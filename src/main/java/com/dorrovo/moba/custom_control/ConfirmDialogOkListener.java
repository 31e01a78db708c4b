/*
 * Click handler for ConfirmDialog's first button; it calls onConfirm before dismissing, so if the
 * callback throws, the dismiss line is never reached.
 */
package com.dorrovo.moba.custom_control;

import android.annotation.SuppressLint;
import android.view.View;

class ConfirmDialogOkListener implements View.OnClickListener
{
    final ConfirmDialog dialog;

    ConfirmDialogOkListener(ConfirmDialog dialog)
    {
        this.dialog = dialog;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        dialog.callback.onConfirm();
        dialog.dismiss();
    }
}
