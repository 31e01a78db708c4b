/*
 * Positive-button handler for ActivityFrame.showConfirmDialog: it runs handleMessageAction with
 * the stored action code and, when finishAfter is set, then calls onFrameDestroyed.
 */
package com.dorrovo.moba.ui.webview;

import android.content.Context;
import android.content.DialogInterface;

class ActivityFrameActionListener implements DialogInterface.OnClickListener {
    final ActivityFrame frame;
    final Context context;
    final int actionCode;
    final boolean finishAfter;

    ActivityFrameActionListener(ActivityFrame frame, Context context, int actionCode, boolean finishAfter) {
        this.frame = frame;
        this.context = context;
        this.actionCode = actionCode;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The action is sent to the dialog's context cast to ActivityFrame, so that context must
        // be an ActivityFrame or a ClassCastException follows.
        ActivityFrame act = (ActivityFrame) this.context;
        act.handleMessageAction(actionCode);
        if (this.finishAfter) {
            act.onFrameDestroyed();
        }
    }
}
