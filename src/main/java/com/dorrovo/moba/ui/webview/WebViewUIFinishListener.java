/*
 * Title bar delegate set in WebViewUI.onCreate: any result it receives finishes the activity,
 * ignoring both arguments.
 */
package com.dorrovo.moba.ui.webview;

import com.dorrovo.moba.custom_control.ResultCallback;

class WebViewUIFinishListener implements ResultCallback {
    final WebViewUI webViewUi;

    WebViewUIFinishListener(WebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public void onResult(Object result, Object param) {
        this.webViewUi.finish();//返回按钮事件
    }
}
