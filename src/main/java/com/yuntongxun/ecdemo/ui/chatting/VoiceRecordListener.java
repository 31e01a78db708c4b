/*
 * Handles chat-footer events: voice recording start, update, finish and cancel; sending text, with
 * two test commands; and opening and closing the panel. A lock-guarded state, 0 for idle and 1 for
 * recording, gates the recording flow. onRecordStart sets it to 1 and posts a VoiceRecordTask,
 * while finish or cancel posts a NormalRecordStopTask. saveVoiceRecord acts only while the state
 * is 1, resets it to 0, then deletes the file or stores and sends voiceMessage.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.bom2.nmwork.R;
import com.yuntongxun.ecdemo.common.utils.StoragePaths;
import com.yuntongxun.ecdemo.common.utils.ToastUtil;
import com.yuntongxun.ecdemo.common.utils.VoiceUtil;
import com.yuntongxun.ecdemo.ui.ECSdkHelper;
import com.yuntongxun.ecdemo.ui.chatting.view.OnChattingFooterListener;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;

class VoiceRecordListener implements OnChattingFooterListener {
    final ChattingFragment fragment;
    public int state;
    /**
     * Guards state across threads. release sets it to null, so getState and setState must not be
     * called after release.
     */
    Object lock;
    ChattingActivity activity;

    protected String voiceFileName;
    ECMessage voiceMessage;

    public VoiceRecordListener(ChattingFragment chattingFragment, ChattingActivity ui) {
        this.fragment = chattingFragment;
        state = 0;
        lock = new Object();
        this.activity = ui;
    }

    /**
     * The fragment's recording flag is always cleared, but a stop task is posted only if a
     * recording was in progress.
     */
    private void finishRecording(boolean cancle) {
        fragment.setRecording(false);

        if (getState() == 1) {
            postFinish(cancle);
        }
    }

    private void postFinish(boolean cancle) {
        // Without a record timer on the fragment, no stop task is posted, and the state stays 1.
        if (fragment.recordTimer == null) {
            return;
        }
        fragment.recordHandler.post(new NormalRecordStopTask(this, cancle));
    }

    @Override
    public void onRecordStart() {
        // The file name comes from the current time in milliseconds, so each recording gets its
        // own file.
        voiceFileName = VoiceUtil.buildFileName(String.valueOf((System
                .currentTimeMillis()))) + "";

        // Aborts before any state changes when the voice directory is unavailable, leaving
        // voiceFileName null.
        if (StoragePaths.getVoiceDir() == null) {
            ToastUtil.showMessage("Path to file could not be created");
            voiceFileName = null;
            return;
        }

        fragment.setRecording(true);
        // state 1 means a recording is in progress
        if (getState() != 1) {
            setState(1);
            fragment.prepareRecording();
            // Places the record popup above the footer. For example, a background 1200 px tall and
            // a footer 150 px tall give an offset of 1050.
            fragment.chattingFooter.setRecordPopupOffset(fragment
                    .findView(R.id.chatting_bg_ll)
                    .getHeight()
                    - fragment.chattingFooter.getHeight());

            ECChatManager chatManager = ECSdkHelper.getChatManager();
            // With no chat manager, the state is still set to 1 but no record task is posted.
            if (chatManager != null) {
                fragment.recordHandler.post(new VoiceRecordTask(this, chatManager));
            }
        }
    }

    public void setState(int s) {
        synchronized (lock) {
            this.state = s;
        }
    }

    @Override
    public void onSendText(CharSequence str) {

        if (str != null) {
            if (str.toString().trim()
                    .startsWith("starttest://")) {
                String size = str.toString().substring(
                        "starttest://".length());

                fragment.startTest(size);
                return;
            } else if (str.toString().trim()
                    .startsWith("endtest://")) {
                fragment.isTesting = false;
                return;
            }
        }

        fragment.sendTextMessage(str);
    }

    protected void saveVoiceRecord(boolean cancle) {
        // A flag still at 1 after the checks below means the recording counts as too short.
        int flag = 1;

        if (getState() != flag) {
            return;
        }

        File file = new File(StoragePaths.getVoiceDir(), voiceFileName);
        if (file.exists()) {
            fragment.voiceDuration = VoiceUtil.getDuration(file.getAbsolutePath());
            // Keeps the recording when the duration times 1000 reaches 1000: a duration of 1 gives
            // 1000 and is kept, while 0 gives 0 and is too short. A discarded recording also
            // clears the flag, so no too-short warning appears.
            if (fragment.recordDiscarded || (fragment.voiceDuration * 1000) >= 1000) {
                flag = 0;
            }
        }
        // Resetting state before the UI work means any further call returns at the state check
        // above.
        setState(0);

        if (fragment.chattingFooter != null) {

            // flag still set: the recording was too short
            if (flag != 0 && !cancle) {
                // Returns with the file left on disk and nothing sent; the state is already 0.
                fragment.chattingFooter.showRecordTooShort();
                return;
            } else {
                fragment.chattingFooter.dismissRecordPopup();
            }
        }

        // On cancel, or when no voice message exists, the file is deleted and the duration reset,
        // so nothing is stored.
        if (cancle || null == voiceMessage) {
            file.delete();
            fragment.voiceDuration = 0;
            return;
        }

        if (!fragment.recordDiscarded) {
            try {
                ((ECVoiceMessageBody) voiceMessage.getBody()).setDuration(fragment.voiceDuration);
                // Consultation chats are stored through ConsultationManager and others through
                // MessageStore. The returned row id is set on the message before it is sent.
                long rowId = fragment.isConsultation ? ConsultationManager.
                        saveMessage(voiceMessage)
                        : MessageStore.saveMessage(voiceMessage);
                voiceMessage.setId(rowId);
                fragment.sendMessage(voiceMessage);
            } catch (Exception e) {
                // Any failure while storing or sending is only printed, so the message is not sent
                // and no error reaches the user.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRecordUpdate() {
        // Debounces updates: each call cancels the pending message 10000 and schedules it again
        // after 200 ms, so a burst of updates yields one delivery.
        fragment.handler.removeMessages(10000);
        fragment.handler.sendEmptyMessageDelayed(10000,
                200L);
    }

    @Override
    public void onRecordCancel() {
        finishRecording(true);
    }

    @Override
    public void onRecordFinish() {
        finishRecording(false);
    }

    @Override
    public void onOpenPanel() {
        fragment.openPanel();
    }

    @Override
    public void onClosePanel() {
        fragment.closePanel();
    }

    /**
     * Drops the activity, message and lock references. getState and setState then fail, so call
     * this only when the listener is finished.
     */
    public void release() {
        activity = null;
        voiceMessage = null;
        lock = null;
    }

    public int getState() {
        synchronized (lock) {
            return state;
        }
    }
}
