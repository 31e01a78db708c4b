/*
 * A callback that opens the UI's share menu on any result, whatever the result and param are.
 */
package com.dorrovo.moba.ui.webview;

import com.dorrovo.moba.custom_control.ResultCallback;

class WebViewUIShareListener implements ResultCallback {
    final WebViewUI webViewUi;

    WebViewUIShareListener(WebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public void onResult(Object result, Object param) {
        this.webViewUi.showShareMenu();
    }
}
