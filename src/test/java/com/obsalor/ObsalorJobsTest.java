/*
 * Exercises PushSetActivity's handler messages and its alias and tags callbacks, counting JPush
 * log lines to see how often each step ran. The stub setAliasAndTags posts a code 0 answer to the
 * main looper, so each idle that runs a set also logs one success.
 */
package com.obsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The push test screen's alias/tag retry rule and its toasts (J60f). */
@RunWith(RobolectricTestRunner.class)
public class ObsalorJobsTest {

	/**
	 * Counts only entries under tag JPush whose message matches msg exactly.
	 */
	private static int logged(String msg) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
			if (item.msg.equals(msg)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void j60f_pushAliasAndTagsRetryOn6002() {
		PushSetActivity push = Robolectric.buildActivity(PushSetActivity.class).setup().get();
		// Message 1001 carries the alias; idling delivers the stub's code 0 answer, giving the
		// first success line.
		push.handler.sendMessage(push.handler.obtainMessage(1001, "app7"));
		ShadowLooper.idleMainLooper();
		assertEquals(1, logged("Set tag and alias success"));

		// a timeout: the alias is sent again after 60 s, the tags too
		push.aliasCallback.gotResult(6002, "app7", null);
		push.tagsCallback.gotResult(6002, null, Collections.singleton("shop1tag"));
		assertTrue(push.handler.hasMessages(1001));
		assertTrue(push.handler.hasMessages(1002));
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertEquals(2, logged("Set alias in handler."));
		assertEquals(1, logged("Set tags in handler."));
		assertEquals(3, logged("Set tag and alias success"));

		// without a network it is not retried
		Context app = RuntimeEnvironment.getApplication();
		// With no active network, a 6002 answer logs "No network" and queues no resend.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		push.aliasCallback.gotResult(6002, "app7", null);
		assertFalse(push.handler.hasMessages(1001));
		assertEquals(1, logged("No network"));

		// each answer's toast has its own thread, which ends once the toast has had its time
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		// settle polls until no thread's stack still runs ToastRunnable, so each toast thread has
		// ended.
		assertTrue(com.dorrovo.moba.ui.JobTestSupport.settle(() -> toastThreads() == 0));
	}

	/**
	 * Counts matching stack frames across all threads; a zero count means no thread is inside
	 * ToastRunnable.
	 */
	private static int toastThreads() {
		int n = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if (e.getClassName().equals(ToastRunnable.class.getName())) {
					n++;
				}
			}
		}
		return n;
	}
}
