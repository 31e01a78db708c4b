/*
 * Runnable that starts a voice recording through the given chat manager. It builds a voice message
 * to the fragment's recipient, with a body pointing at a file named by the controller's
 * voiceFileName in the voice directory, and stores that message on the controller. A
 * VoiceRecordTimeoutListener then receives amplitude and timeout events from the SDK for this
 * recording.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecdemo.common.utils.AppLog;
import com.yuntongxun.ecdemo.common.utils.StoragePaths;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;

class VoiceRecordTask implements Runnable {
    final VoiceRecordListener controller;
    final ECChatManager chatManager;

    VoiceRecordTask(final VoiceRecordListener controller, final ECChatManager chatManager) {
        this.controller = controller;
        this.chatManager = chatManager;
    }

    @Override
    public void run() {
        try {
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.VOICE);
            message.setTo(controller.fragment.recipient);
            // The body starts with length 0 because nothing has been recorded yet when it is
            // built.
            ECVoiceMessageBody msgBody = new ECVoiceMessageBody(
                    new File(StoragePaths.getVoiceDir(), controller.voiceFileName), 0);
            message.setBody(msgBody);
            // The message is stored on the controller before recording starts, so it is already
            // there when a stop or timeout leads to saveVoiceRecord.
            controller.voiceMessage = message;
            chatManager.startVoiceRecording(message,
                    new VoiceRecordTimeoutListener(this));
        } catch (Exception e) {
            AppLog
                    .e("ECSDK_Demo.ChattingFragment",
                            "请检查录音权限是否被禁止");
            e.printStackTrace();
        }

    }
}
