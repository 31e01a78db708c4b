/*
 * Handles the cancel button of the JavaScript prompt dialog built by WebChromeDialogClient by
 * cancelling the held JsPromptResult, so the page's prompt() returns null.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class PromptCancelListener implements
		android.content.DialogInterface.OnClickListener {

	final WebChromeDialogClient owner;
	final JsPromptResult result;

	PromptCancelListener(WebChromeDialogClient webchromedialogclient,
			JsPromptResult jspromptresult) {
		this.owner = webchromedialogclient;
		this.result = jspromptresult;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}

}
