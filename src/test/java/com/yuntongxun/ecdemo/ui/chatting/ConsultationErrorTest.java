/*
 * Checks that ConsultationStartListener, when given a non-null ECError, hands that same error to
 * the wrapped listener's onError and never calls onStarted. Recorder keeps whatever each callback
 * last received.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.yuntongxun.ecsdk.ECError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A refused consultation start reaches the listener that asked as an error, not as a start. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationErrorTest {
    /**
     * Both fields stay null until their callback runs, so a null started proves onStarted was
     * never called.
     */
    static class Recorder implements ConsultationListener {
        ECError error;
        String started;

        @Override
        public void onError(ECError error) {
            this.error = error;
        }

        @Override
        public void onStarted(String session) {
            started = session;
        }
    }

    @Test
    public void startErrorGoesToTheListener() {
        Recorder listener = new Recorder();
        ECError error = new ECError(404, "no agent");
        // The session argument is null, and the error alone must decide the path.
        new ConsultationStartListener(listener).onStartConsultation(error, null);
        assertSame(error, listener.error);
        assertNull(listener.started);
    }
}
