/*
 * Singleton download listener that forwards each completed download to the ChattingFragment held
 * in its package-visible fragment field.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

/**
 * Hears the SDK's media downloads and hands them to the open chat.
 */
public class ChatMessageHelper implements ECChatManager.OnDownloadMessageListener {
    private static final ChatMessageHelper instance = new ChatMessageHelper();

    ChattingFragment fragment;

    public static ChatMessageHelper getInstance() {
        return instance;
    }

    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage message) {
        // When no fragment is set, the result is dropped.
        if (fragment != null) {
            fragment.onDownloadComplete(error, message);
        }
    }
}
