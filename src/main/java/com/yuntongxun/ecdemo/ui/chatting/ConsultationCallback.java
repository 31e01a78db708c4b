/*
 * Adds failure and finish callbacks for consultations to the start and error callbacks it
 * inherits.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

public interface ConsultationCallback extends ConsultationListener {

    void onConsultationFailed(ECError error, ECMessage msg);

    void onConsultationFinished(String session);
}
