/*
 * Cancels the pending JavaScript confirm result when the dialog's Cancel button is clicked, which
 * makes the script's confirm call return false.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelClickListener implements DialogInterface.OnClickListener {
	final GoodsWebChromeClient chromeClient;
	final JsResult result;

	JsCancelClickListener(GoodsWebChromeClient goodsWebChromeClient, JsResult result) {
		this.chromeClient = goodsWebChromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
