/*
 * Receives consultation start results: an error, or the session id once started.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecsdk.ECError;

public interface ConsultationListener {

    void onError(ECError error);

    void onStarted(String session);
}
