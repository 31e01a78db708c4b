/*
 * Static debug and error logging, passed straight to android.util.Log under a tag the caller
 * gives.
 */
package com.yuntongxun.ecdemo.common.utils;

import android.util.Log;

public final class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
