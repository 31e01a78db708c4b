package com.dorrovo.moba.ui;

public final class BaseWebViewHolder {
    final BaseWebView webView;

    protected BaseWebViewHolder(BaseWebView view) {
        this.webView = view;
    }
}
