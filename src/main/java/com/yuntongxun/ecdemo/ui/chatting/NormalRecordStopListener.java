package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecdemo.common.utils.AppLog;
import com.yuntongxun.ecsdk.ECChatManager;

/**
 * Saves the recording once the SDK reports completion, passing along the stop task's cancel flag.
 */
class NormalRecordStopListener implements ECChatManager.OnStopVoiceRecordingListener {
    final NormalRecordStopTask parent;

    NormalRecordStopListener(NormalRecordStopTask parent) {
        this.parent = parent;
    }

    @Override
    public void onRecordingComplete() {
        AppLog.d("ECSDK_Demo.ChattingFragment", "onRecordingComplete");
        parent.controller.saveVoiceRecord(parent.cancel);
    }
}
