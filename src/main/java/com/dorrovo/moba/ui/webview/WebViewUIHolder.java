/*
 * Object registered as commandImpl on WebViewUI's main WebView; it only holds the activity.
 */
package com.dorrovo.moba.ui.webview;

public final class WebViewUIHolder {
    final WebViewUI webViewUi;

    protected WebViewUIHolder(WebViewUI ui) {
        this.webViewUi = ui;
    }
}
