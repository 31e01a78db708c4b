/*
 * A WebViewClient with default behaviour that only keeps a WebInfo reference.
 */
package com.dorrovo.moba.ui;

import android.webkit.WebViewClient;

/**
 * WebInfo弹出窗口的WebViewClient
 */
class WebInfoSubViewClient extends WebViewClient {
	final WebInfo webInfo;

	WebInfoSubViewClient(WebInfo webInfo) {
		this.webInfo = webInfo;
	}
}
