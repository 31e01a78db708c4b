/*
 * Handles the confirm button of the JavaScript prompt dialog built by WebChromeDialogClient.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class PromptConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final WebChromeDialogClient owner;
	final JsPromptResult result;
	final EditText input;

	PromptConfirmListener(WebChromeDialogClient webchromedialogclient,
			JsPromptResult jspromptresult, EditText edittext) {
		this.owner = webchromedialogclient;
		this.result = jspromptresult;
		this.input = edittext;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The field's current text is read at click time, so the page's prompt() returns what the
		// user typed, or an empty string if the field was cleared.
		result.confirm(input.getText().toString());
	}

}
