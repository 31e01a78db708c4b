package com.yuntongxun.ecdemo.ui.chatting.view;

/**
 * The items of the chat footer's more panel.
 */
public interface ChattingMenuListener {
    void onPickImage();

    void onTakePhoto();

    void onPickFile();

    void onSendLocation();

    void onSendCard();

    void onPickVideo();
}
