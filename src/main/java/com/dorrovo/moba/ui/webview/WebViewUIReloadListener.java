package com.dorrovo.moba.ui.webview;

import com.dorrovo.moba.custom_control.ResultCallback;

class WebViewUIReloadListener implements ResultCallback {
    final WebViewUI webViewUi;

    WebViewUIReloadListener(WebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public void onResult(Object obj, Object obj2) {
        this.webViewUi.showShareMenu();
    }
}
