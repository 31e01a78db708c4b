/*
 * Abstract base activity that routes messages and dialog choices into three subclass hooks.
 * Messages posted to messageHandler reach dispatchMessage with their what code. The confirm and
 * alert dialogs pass an action id to handleMessageAction when their positive button is pressed.
 * onDestroy calls onFrameDestroyed after the platform teardown.
 */
package com.dorrovo.moba.ui.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

public abstract class ActivityFrame extends Activity {
    /**
     * Built while the activity is being constructed on the main thread, so it is bound to that
     * thread's looper.
     */
    public Handler messageHandler = new ActivityFrameHandler(this);

    public abstract void onFrameDestroyed();
    public abstract void dispatchMessage(int msgType);
    public abstract void handleMessageAction(int actionId);

    public void showConfirmDialog(Context context, String title, String message, boolean isFinish, int actionId) {
        // When isFinish is true, the OK button also calls onFrameDestroyed after running the
        // action.
        new AlertDialog.Builder(context).setTitle(title).setIcon(android.R.drawable.ic_dialog_alert).setMessage(message).setPositiveButton(
                    "确定", new ActivityFrameActionListener(this, context, actionId, isFinish)).create().show();
    }

    public void showAlertDialog(Context context,String title, String message,final boolean toIndex,final int index ) {
        AlertDialog.Builder ibuilder = new AlertDialog.Builder(context);
        ibuilder.setIcon(android.R.drawable.ic_dialog_info);
        ibuilder.setTitle(title);
        ibuilder.setMessage(message);
        // index becomes the action id, and toIndex decides whether onFrameDestroyed follows; the
        // cancel button only dismisses.
        ibuilder.setPositiveButton("确认", new ActivityFrameConfirmListener(this, context, index, toIndex));
        ibuilder.setNegativeButton("取消" , new DialogDismissListener(this));
        ibuilder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v(String.valueOf(getClass()), "onDestroy is ok ");
        onFrameDestroyed();
    }
}
