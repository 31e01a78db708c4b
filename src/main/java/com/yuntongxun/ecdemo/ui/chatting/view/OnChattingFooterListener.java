package com.yuntongxun.ecdemo.ui.chatting.view;

/**
 * What the user does in the chat footer: send a text, record voice, open or close the more panel.
 */
public interface OnChattingFooterListener {
    void onRecordStart();

    void onRecordUpdate();

    void onRecordCancel();

    void onRecordFinish();

    void onOpenPanel();

    void onClosePanel();

    void onSendText(CharSequence text);
}
