/*
 * Chrome client for a BaseWebView page that hands every callback to the default WebChromeClient
 * behaviour. Its only state is the latest page title, which it records in pageTitle whenever the
 * page reports one.
 */
package com.dorrovo.moba.ui;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BaseWebChromeClient extends WebChromeClient {
    final BaseWebView hostWebView;
    /**
     * Starts as "" and is overwritten on each title report; this class never resets it when a new
     * page starts.
     */
    String pageTitle = "";

    BaseWebChromeClient(BaseWebView view) {
        this.hostWebView = view;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.pageTitle = title;
        super.onReceivedTitle(view, title);
    }
}
