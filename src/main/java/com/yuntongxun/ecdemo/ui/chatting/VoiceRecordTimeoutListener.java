/*
 * Reacts to SDK recording events for one VoiceRecordTask: amplitude updates drive the footer's
 * recording view, and a timeout saves the recording as not cancelled.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecdemo.common.utils.AppLog;
import com.yuntongxun.ecsdk.ECChatManager;

class VoiceRecordTimeoutListener implements
        ECChatManager.OnRecordTimeoutListener {
    final VoiceRecordTask voiceTask;

    VoiceRecordTimeoutListener(VoiceRecordTask voiceTask) {
        this.voiceTask = voiceTask;
    }

    @Override
    public void onRecordingAmplitude(double amplitude) {
        // The view is updated only while the footer exists and the controller's state is 1; in any
        // other state amplitude events are ignored.
        if (voiceTask.controller.fragment.chattingFooter != null&& voiceTask.controller.getState() == 1) {
            voiceTask.controller.fragment.chattingFooter.showRecordingView();
            voiceTask.controller.fragment.chattingFooter.displayAmplitude(amplitude);
        }
    }

    @Override
    public void onRecordingTimeOut(long duration) {
        AppLog.d("ECSDK_Demo.ChattingFragment", "onRecordingTimeOut");
        // Passes false, so a recording that reaches the time limit is saved rather than discarded.
        voiceTask.controller.saveVoiceRecord(false);
    }
}
