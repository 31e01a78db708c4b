/*
 * Finishes the WebView3 screen when the sliding-finish control calls onFinish.
 */
package com.dorrovo.moba.ui;

class WebView3FinishListener implements com.dorrovo.moba.custom_control.SildingFinishListener {
	final WebView3 webView3;

	WebView3FinishListener(WebView3 webView3) {
		this.webView3 = webView3;
	}

	@Override
	public void onFinish() {
		webView3.finish();
	}
}
