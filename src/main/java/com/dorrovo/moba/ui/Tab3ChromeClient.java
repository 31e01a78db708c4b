/*
 * Feeds page events from the Tab_3Module web view into the activity's title and progress. While a
 * page loads, the title shows a fixed message followed by the percentage. onReceivedTitle stores
 * the page title in the title field so it can be restored when progress reaches 100. Closing the
 * web window cancels the module's share dialog.
 */
package com.dorrovo.moba.ui;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Tab3ChromeClient extends WebChromeClient {

    /**
     * Starts empty, so a page that reaches 100% before sending any title leaves the window title
     * blank.
     */
    String title;
    final Tab_3Module module;

    Tab3ChromeClient(Tab_3Module module) {
        super();
        this.module = module;
        title = "";
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        System.out.println("onCloseWindow\u88AB\u8C03\u7528\u4E86\u3002\u3002\u3002");
        module.shareDialog.cancel();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Activity progress runs from 0 to 10000, so the 0 to 100 web progress is scaled by 100;
        // for example, 45 becomes 4500.
        module.setProgress(newProgress * 100);
        module.setTitle((new StringBuilder("\u9875\u9762\u52A0\u8F7D\u4E2D\uFF0C\u8BF7\u7A0D\u5019...")).append(newProgress).append("%").toString());
        // At 100 the loading text is replaced by the last title received.
        if (newProgress == 100) {
            module.setTitle(title);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.title = title;
        module.setTitle(title);
        super.onReceivedTitle(view, title);
    }
}
