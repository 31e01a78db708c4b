/*
 * Confirms the pending JavaScript prompt result with the input field's text as read at click time.
 * Any edits made after the dialog opened are included, and an empty field returns an empty string.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptConfirmClickListener implements DialogInterface.OnClickListener {
	final GoodsWebChromeClient chromeClient;
	final JsPromptResult result;
	final EditText input;

	JsPromptConfirmClickListener(GoodsWebChromeClient goodsWebChromeClient, JsPromptResult result, EditText input) {
		this.chromeClient = goodsWebChromeClient;
		this.result = result;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {

		result.confirm(input.getText().toString());
	}
}
