/*
 * Callback held by WebViewUI as closeListener: it ignores its arguments and finishes the activity
 * whenever a result arrives.
 */
package com.dorrovo.moba.ui.webview;

import com.dorrovo.moba.custom_control.ResultCallback;

class WebViewUIExitListener implements ResultCallback {
    final WebViewUI webViewUi;

    WebViewUIExitListener(WebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public void onResult(Object result, Object param) {
        this.webViewUi.finish();//结束当前实例
    }
}
