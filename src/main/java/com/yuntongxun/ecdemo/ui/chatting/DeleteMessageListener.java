/*
 * Dialog button listener that captures one message's id and content when it is created. On any
 * click it asks the fragment to delete that message, ignoring the button index.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.content.DialogInterface;

class DeleteMessageListener implements DialogInterface.OnClickListener {
    final ChattingFragment fragment;
    final long msgId;
    final String msgContent;

    DeleteMessageListener(ChattingFragment chattingFragment, long msgId, String msgContent) {
        this.fragment = chattingFragment;
        this.msgId = msgId;
        this.msgContent = msgContent;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {

        fragment.deleteMessage(msgId, msgContent);
    }
}
