/*
 * Finishes the WebView2 screen when the sliding-finish control calls onFinish.
 */
package com.dorrovo.moba.ui;

class WebView2FinishListener implements com.dorrovo.moba.custom_control.SildingFinishListener {
	final WebView2 webView2;

	WebView2FinishListener(WebView2 webView2) {
		this.webView2 = webView2;
	}

	@Override
	public void onFinish() {
		webView2.finish();
	}
}
