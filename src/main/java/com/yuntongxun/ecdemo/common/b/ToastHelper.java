package com.yuntongxun.ecdemo.common.b;

import com.yuntongxun.ecdemo.common.utils.ToastUtil;

/**
 * Shows a message to the user.
 */
public final class ToastHelper {
    public static void showMessage(String message) {
        ToastUtil.showMessage(message);
    }
}
