package com.yuntongxun.ecdemo.ui.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed start reaches the listener that asked; a failed finish reaches consultationCallback. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationErrorTest {
    static class Recorder implements ConsultationCallback {
        ECError error;
        String started;
        String finished;

        @Override
        public void onError(ECError error) {
            this.error = error;
        }

        @Override
        public void onStarted(String session) {
            started = session;
        }

        @Override
        public void onConsultationFailed(ECError error, ECMessage msg) {
        }

        @Override
        public void onConsultationFinished(String session) {
            finished = session;
        }
    }

    @Test
    public void startErrorGoesToTheListener() {
        Recorder listener = new Recorder();
        ECError error = new ECError(404, "no agent");
        new ConsultationStartListener(listener).onStartConsultation(error, null);
        assertSame(error, listener.error);
        assertNull(listener.started);

        new ConsultationStartListener(null).onStartConsultation(error, null);
    }

    @Test
    public void finishErrorGoesToTheCallback() {
        Recorder callback = new Recorder();
        ConsultationManager.getInstance().consultationCallback = callback;
        ConsultationManager.getInstance().startConsultation("13800000001", callback);
        shadowOf(Looper.getMainLooper()).idle();

        ConsultationManager.getInstance().finishConsultation(callback.started + "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(404, callback.error.errorCode);
        assertNull(callback.finished);

        ConsultationManager.getInstance().finishConsultation(callback.started);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(callback.started, callback.finished);
    }
}
