package com.dorrovo.toolutil;

import android.util.Log;

/**
 * The app's log calls, on android.util.Log.
 */
public final class LogUtil {

	private LogUtil() {
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * Error log tagged with the class's simple name.
	 */
	public static void errorForClass(Class<?> c, String msg) {
		Log.e(c.getSimpleName(), msg);
	}
}
