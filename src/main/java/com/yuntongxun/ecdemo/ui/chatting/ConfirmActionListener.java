/*
 * Dialog button listener that clears the chat footer's input when clicked, whichever button index
 * is reported.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.content.DialogInterface;

class ConfirmActionListener implements DialogInterface.OnClickListener {
    final ChattingFragment fragment;

    ConfirmActionListener(ChattingFragment chattingFragment) {
        this.fragment = chattingFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.chattingFooter.clearInput();
    }
}
