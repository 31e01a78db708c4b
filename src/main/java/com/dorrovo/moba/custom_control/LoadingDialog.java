/*
 * Shows a progress indicator in a Dialog styled loading_dialog, inflating progress_dialog on each
 * show and using its progress_id layout as the content. It is cancelable, so the user can close it
 * with back; otherwise callers close it with dismiss.
 */
package com.dorrovo.moba.custom_control;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;

public class LoadingDialog
{
    private Dialog dialog;
    private Context context;

    public LoadingDialog(Context context)
    {
        this.context = context;
        dialog = new Dialog(context, R.style.loading_dialog);
    }

    public void show()
    {
        // Content is inflated anew on every show, so each call replaces the previous content view.
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.progress_id);
        dialog.setCancelable(true);
        // Width is a third of screenInfo.screenWidth, so 1080 gives 360.
        dialog.setContentView(layout, new LinearLayout.LayoutParams(MyApplication.screenInfo.screenWidth / 3, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    public void dismiss()
    {
        dialog.dismiss();
    }
}
