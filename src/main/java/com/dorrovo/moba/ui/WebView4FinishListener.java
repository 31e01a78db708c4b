/*
 * Finishes the WebView4 screen when the sliding-finish control calls onFinish.
 */
package com.dorrovo.moba.ui;

class WebView4FinishListener implements com.dorrovo.moba.custom_control.SildingFinishListener {
	final WebView4 webView4;

	WebView4FinishListener(WebView4 webView4) {
		this.webView4 = webView4;
	}

	@Override
	public void onFinish() {
		webView4.finish();
	}
}
