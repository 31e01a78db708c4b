/*
 * Runnable that stops the current normal voice recording through the fragment's chat manager,
 * handing over a listener that saves the recording with this task's cancel flag once the SDK
 * reports completion.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecdemo.common.utils.AppLog;

class NormalRecordStopTask implements Runnable {
    final VoiceRecordListener controller;
    final boolean cancel;

    NormalRecordStopTask(VoiceRecordListener controller, boolean cancel) {
        this.controller = controller;
        this.cancel = cancel;
    }

    @Override
    public void run() {
        AppLog.d(AppLog.getLogTag(getClass()), "handleMotionEventActionUp stop normal record");
        controller.fragment.chatManager.stopVoiceRecording(new NormalRecordStopListener(this));
    }
}
