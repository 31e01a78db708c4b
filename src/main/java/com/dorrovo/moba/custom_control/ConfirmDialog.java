/*
 * Shows a two-button confirmation dialog from the system_dialog layout and reports the choice
 * through a ConfirmDialogCallback. showMessage sets the text, wires the first button to a listener
 * that calls onConfirm and the second to one that calls onCancel, and each listener then closes
 * the dialog through dismiss(). The Dialog is made once in the constructor and reused by each
 * showMessage call.
 */
package com.dorrovo.moba.custom_control;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;

public class ConfirmDialog
{
    private Dialog dialog;
    private Activity activity;

    /**
     * Package-private so the two button listeners can reach it when a button is clicked.
     */
    ConfirmDialogCallback callback;

    public ConfirmDialog(Activity activity, ConfirmDialogCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, R.style.loading_dialog);
    }

    public void dismiss()
    {
        dialog.dismiss();
    }

    public void showMessage(String message)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.system_dialog, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        TextView system_dialog_textview = (TextView) view.findViewById(R.id.system_dialog_textview);
        system_dialog_textview.setText(message);
        Button dialog_button_1 = (Button) view.findViewById(R.id.dialog_button_1);
        Button dialog_button_2 = (Button) view.findViewById(R.id.dialog_button_2);

        dialog_button_1.setOnClickListener(new ConfirmDialogOkListener(this));
        dialog_button_2.setOnClickListener(new ConfirmDialogCancelListener(this));

        // Not cancelable, so a back press or outside touch cannot close it; only the two buttons
        // or a direct dismiss() call do.
        dialog.setCancelable(false);
        // Width is two thirds of the display width, e.g. 1080 gives 720; height asks to match the
        // parent.
        dialog.setContentView(layout, new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth() * 2 / 3,
                LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

}
