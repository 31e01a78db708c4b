/*
 * Confirms the pending JavaScript confirm result when the OK button is clicked, which makes the
 * script's confirm call return true.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener {
	final GoodsWebChromeClient chromeClient;
	final JsResult result;

	JsConfirmClickListener(GoodsWebChromeClient goodsWebChromeClient, JsResult result) {
		this.chromeClient = goodsWebChromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
