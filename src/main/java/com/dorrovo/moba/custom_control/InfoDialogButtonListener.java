/*
 * Click handler for InfoDialog's single button; it always passes false to the callback's
 * onConfirm, then dismisses, so the callback runs while the dialog still shows.
 */
package com.dorrovo.moba.custom_control;

import android.annotation.SuppressLint;
import android.view.View;

class InfoDialogButtonListener implements View.OnClickListener
{
    final InfoDialog dialog;

    InfoDialogButtonListener(InfoDialog dialog)
    {
        this.dialog = dialog;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        dialog.callback.onConfirm(false);
        dialog.dismiss();
    }
}
