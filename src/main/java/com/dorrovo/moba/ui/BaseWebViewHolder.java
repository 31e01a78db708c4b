/*
 * Object that page JavaScript can call on a BaseWebView; its one bridge method sets the text of
 * the activity's custom title bar.
 */
package com.dorrovo.moba.ui;

import android.webkit.JavascriptInterface;

import com.bom2.nmwork.R;
import com.dorrovo.moba.titlebar.CustomTitleBar;

public final class BaseWebViewHolder {
    final BaseWebView webView;

    protected BaseWebViewHolder(BaseWebView view) {
        this.webView = view;
    }

    /**
     * 页面脚本(JsScripts.getSetWebtitleScript)传来的页面标题
     */
    @JavascriptInterface
    public void setLocalWebtitlename(final String name) {
        final CustomTitleBar titleBar = (CustomTitleBar) webView.findViewById(R.id.title_bar);
        // JavaScript interface calls arrive on a WebView background thread, so the title bar is
        // looked up here but changed only inside runOnUiThread.
        webView.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setTitleByString(name);
            }
        });
    }
}
