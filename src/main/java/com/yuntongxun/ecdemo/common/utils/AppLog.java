/*
 * Thin wrappers over android.util.Log. getLogTag builds per-class tags, for example
 * ECSDK_Demo.AudioPlayer, and error logs under the bare ECSDK_Demo tag.
 */
package com.yuntongxun.ecdemo.common.utils;

import android.util.Log;

/**
 * Log of the IM module; tags start with "ECSDK_Demo".
 */
public final class AppLog {
    private static final String TAG = "ECSDK_Demo";

    public static String getLogTag(Class<?> cls) {
        return TAG + "." + cls.getSimpleName();
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
