/*
 * Passes the SDK's finish-consultation result on: success goes to the callback held by
 * ConsultationManager, failure to ConsultationManager.handleFinishError.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecsdk.ECDeskManager;
import com.yuntongxun.ecsdk.ECError;

final class ConsultationFinishListener implements ECDeskManager.OnFinishConsultationListener {
    @Override
    public void onFinishConsultation(ECError error, String session) {
        if (error.errorCode == ECError.SUCCESS) {

            // The callback is read from the manager singleton when the result arrives, so
            // whichever callback is registered at that moment is notified; if none is registered,
            // success is silently dropped.
            ConsultationCallback cc = ConsultationManager.getInstance().consultationCallback;
            if (cc != null) {
                cc.onConsultationFinished(session);
            }
            return;
        }
        ConsultationManager.handleFinishError(error);
    }
}
