/*
 * Runs a goods search for Tab_2Module when the keyboard's go, search or done action fires. It
 * hides the soft keyboard, builds a SearchGoodsReq from the edit text and starts SearchGoodsTask
 * with the module as both owner and Context.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.request.SearchGoodsReq;
import com.dorrovo.moba.request.base.RequestMessage;

class SearchActionListener implements TextView.OnEditorActionListener {
	final Tab_2Module outer;
	final EditText text;

	SearchActionListener(Tab_2Module module, EditText editText) {
		this.outer = module;
		this.text = editText;
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean handled;
		// Send, next and every other action return false, leaving them to the default handling.
		switch(actionId) {
			case EditorInfo.IME_ACTION_GO:
			case EditorInfo.IME_ACTION_SEARCH:
			case EditorInfo.IME_ACTION_DONE:
				handled = true;
				break;
			case EditorInfo.IME_ACTION_SEND:
			case EditorInfo.IME_ACTION_NEXT:
			default:
				handled = false;
		}

		if (!handled) {
			return false;
		} else {
			InputMethodManager im = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (im.isActive()) {
				im.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			}

			// The request asks for page "1" with "30" results per page. The keyword is sent as the
			// text stands, with no empty check, so an empty field still sends a search.
			SearchGoodsReq req = new SearchGoodsReq(UpdateManager.getSingleton().getChecker(this.outer).getUserInfo().uid + "", this.outer.shopData.id, this.text.getText().toString(), "1", "30");
			RequestMessage msg = new RequestMessage();
			msg.setBody(req);
			msg.buildMessage("SearchGoodsReq");
			SearchGoodsTask task = new SearchGoodsTask(this.outer, this.outer);
			task.execute(msg.toXml());
			return true;
		}
	}
}
