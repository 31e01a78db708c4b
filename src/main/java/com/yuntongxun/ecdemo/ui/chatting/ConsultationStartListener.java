/*
 * Adapts the SDK's start-consultation result to a ConsultationListener given at construction:
 * success passes the consultation id to onStarted, and any other error code goes to
 * ConsultationManager.handleStartError.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecsdk.ECDeskManager;
import com.yuntongxun.ecsdk.ECError;

final class ConsultationStartListener implements ECDeskManager.OnStartConsultationListener {

    final ConsultationListener callback;

    ConsultationStartListener(ConsultationListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStartConsultation(ECError error, String consultationId) {
        if (error.errorCode == ECError.SUCCESS) {
            // A null callback is allowed; success is then ignored.
            if (callback != null) {
                callback.onStarted(consultationId);
            }
            return;
        }

        ConsultationManager.handleStartError(error, callback);
    }
}
