/*
 * Logs every key event reaching the prompt dialog and returns true. Each key is therefore
 * consumed, so keys such as back cannot dismiss the prompt.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsPromptKeyListener implements DialogInterface.OnKeyListener {
	final GoodsWebChromeClient chromeClient;

	JsPromptKeyListener(GoodsWebChromeClient goodsWebChromeClient) {
		this.chromeClient = goodsWebChromeClient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
