/*
 * A WebViewClient with default behaviour that only keeps a Tab_3Module reference.
 */
package com.dorrovo.moba.ui;

import android.webkit.WebViewClient;

/**
 * 社区页弹出窗口的WebViewClient
 */
class PopupWebClientImpl extends WebViewClient {

    final Tab_3Module module;

    PopupWebClientImpl(Tab_3Module module) {
        this.module = module;
    }
}
