/*
 * Shows a short toast on the application context from MediaOpener, so MediaOpener.init must run
 * first.
 */
package com.yuntongxun.ecdemo.common.utils;

import android.widget.Toast;

import com.yuntongxun.ecdemo.common.MediaOpener;

public final class ToastUtil {
    public static void showMessage(String message) {
        Toast.makeText(MediaOpener.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
