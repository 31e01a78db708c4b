/*
 * Chrome client for a WebViewUI that shows load progress in the activity's progress bar and window
 * title. It keeps the last reported page title, so the window title can return to it when loading
 * completes.
 */
package com.dorrovo.moba.ui.webview;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewUIChromeClient extends WebChromeClient {
    final WebViewUI webViewUi;
    String pageTitle = "";

    WebViewUIChromeClient(WebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        System.out.println("onCloseWindow被调用了。。。");

        // Runs when the page closes its window; the activity's loadingDialog must be non-null at
        // that point.
        this.webViewUi.loadingDialog.cancel();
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
        super.onProgressChanged(view, newProgress);//加载进度

        // Activity progress runs from 0 to 10000, so the WebView's 0 to 100 value is scaled by
        // 100; for example, 42 becomes 4200.
        this.webViewUi.setProgress(newProgress * 100);//设置网页加载进度
        this.webViewUi.setTitle("页面加载中，请稍候..." + newProgress + "%");//设置应用程序标题栏进度信息
        // At 100, the loading text is replaced with pageTitle, which is never reset and so may
        // still hold the previous page's title.
        if (newProgress == 100) {
            this.webViewUi.setTitle(pageTitle);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.pageTitle = title;
        this.webViewUi.setTitle(title);
        super.onReceivedTitle(view, title);
    }
}
