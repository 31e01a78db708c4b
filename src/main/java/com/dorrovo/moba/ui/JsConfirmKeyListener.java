/*
 * Logs every key event reaching the confirm dialog and returns true. Each key is therefore marked
 * handled, so keys such as back never dismiss the dialog.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsConfirmKeyListener implements DialogInterface.OnKeyListener {
	final GoodsWebChromeClient chromeClient;

	JsConfirmKeyListener(GoodsWebChromeClient goodsWebChromeClient) {
		chromeClient = goodsWebChromeClient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
