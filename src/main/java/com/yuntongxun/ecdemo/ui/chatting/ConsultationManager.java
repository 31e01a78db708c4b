/*
 * Starts and finishes customer-service consultations through the SDK desk manager, as one shared
 * instance. Start errors are logged and passed to the listener that asked for the start. Finish
 * errors are logged and passed to whatever consultationCallback holds at that moment, because a
 * finish takes no listener.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecdemo.common.utils.AppLog;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

/**
 * Customer-service consultations through the SDK's desk manager. A start is answered to the
 * listener that asked for it; a finish to consultationCallback.
 */
public class ConsultationManager {
    private static final String TAG = "ECSDK_Demo.ConsultationManager";
    private static final ConsultationManager instance = new ConsultationManager();

    /**
     * Holds one callback at a time; a later registration replaces the earlier one.
     */
    public ConsultationCallback consultationCallback;

    public static ConsultationManager getInstance() {
        return instance;
    }

    public void startConsultation(String agent, ConsultationListener listener) {
        // The listener is wrapped, so start results reach the listener that asked for this start.
        ECDevice.getECDeskManager().startConsultation(agent, new ConsultationStartListener(listener));
    }

    public void finishConsultation(String consultationId) {
        ECDevice.getECDeskManager().finishConsultation(consultationId, new ConsultationFinishListener());
    }

    static void handleStartError(ECError error, ConsultationListener listener) {
        AppLog.e(TAG, "start consultation failed [" + error.errorCode + "] " + error.errorMsg);
        // A start with no listener only logs its error.
        if (listener != null) {
            listener.onError(error);
        }
    }

    static void handleFinishError(ECError error) {
        AppLog.e(TAG, "finish consultation failed [" + error.errorCode + "] " + error.errorMsg);
        // consultationCallback is read when the error arrives, not when the finish was requested.
        ConsultationCallback cc = getInstance().consultationCallback;
        if (cc != null) {
            cc.onError(error);
        }
    }

    /** Consultation messages are kept with the other chat messages. */
    static long saveMessage(ECMessage message) {
        // Shares MessageStore's id counter and list with ordinary chat messages.
        return MessageStore.saveMessage(message);
    }
}
