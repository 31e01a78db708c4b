/*
 * Cancels the pending JavaScript confirm result when the dialog is cancelled instead of a button
 * being pressed, so the script still receives false.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListener implements DialogInterface.OnCancelListener {
	final GoodsWebChromeClient chromeClient;
	final JsResult result;

	JsCancelListener(GoodsWebChromeClient goodsWebChromeClient, JsResult result) {
		this.chromeClient = goodsWebChromeClient;
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
