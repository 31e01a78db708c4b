/*
 * Logs each key event on the prompt dialog and returns true. This marks every key as consumed, so
 * keys such as Back cannot close the dialog.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class PromptKeyListener implements DialogInterface.OnKeyListener {

	final WebChromeDialogClient owner;

	PromptKeyListener(WebChromeDialogClient webchromedialogclient) {
		this.owner = webchromedialogclient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
		return true;
	}

}
