/*
 * A WebViewClient for the UI's second WebView that keeps the UI but changes no default handling.
 */
package com.dorrovo.moba.ui.webview;

import android.webkit.WebViewClient;

/**
 * WebViewUI第二个WebView的WebViewClient
 */
class WebViewUISecondaryClient extends WebViewClient {
    final WebViewUI webViewUi;

    WebViewUISecondaryClient(WebViewUI ui) {
        this.webViewUi = ui;
    }
}
