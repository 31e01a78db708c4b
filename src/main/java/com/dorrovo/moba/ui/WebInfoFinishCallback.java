/*
 * Closes the WebInfo screen whenever the result callback fires, whatever code and extras are
 * passed.
 */
package com.dorrovo.moba.ui;

class WebInfoFinishCallback implements com.dorrovo.moba.custom_control.ResultCallback {
	final WebInfo webInfo;

	WebInfoFinishCallback(WebInfo webInfo) {
		this.webInfo = webInfo;
	}

	@Override
	public void onResult(Object code, Object extras) {
		webInfo.finish();
	}
}
