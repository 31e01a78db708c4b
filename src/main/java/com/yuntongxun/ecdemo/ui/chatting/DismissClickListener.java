/*
 * Dialog listener that holds a fragment but whose onClick does nothing, so clicking adds no action
 * to the dialog's default handling.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ChattingFragment fragment;

    DismissClickListener(ChattingFragment chattingFragment) {
        this.fragment = chattingFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
