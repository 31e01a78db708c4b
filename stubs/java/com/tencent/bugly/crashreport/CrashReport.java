// Stand-in for Tencent Bugly: crash reports are not sent anywhere; crashes show in the log as usual.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

	private CrashReport() {
	}

	public static void initCrashReport(Context context, String appId, boolean debug) {
	}
}
