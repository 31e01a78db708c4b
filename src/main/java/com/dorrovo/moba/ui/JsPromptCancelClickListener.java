/*
 * Cancels the pending JavaScript prompt result when Cancel is clicked, so the script's prompt call
 * returns null instead of any typed text.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelClickListener implements DialogInterface.OnClickListener {
	final GoodsWebChromeClient chromeClient;
	final JsPromptResult result;

	JsPromptCancelClickListener(GoodsWebChromeClient goodsWebChromeClient, JsPromptResult result) {
		this.chromeClient = goodsWebChromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {

		result.cancel();
	}
}
