/*
 * Runs once on the Timer thread that the goods search popup starts. It fetches the input method
 * service, stores it on the popup for the cancel listener, and asks for the keyboard on the search
 * field.
 */
package com.dorrovo.moba.custom_control.popSearch;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class GoodsKeyboardTask extends TimerTask {
	final PopSearchGoods goodsPopup;

	GoodsKeyboardTask(PopSearchGoods popup) {
		
		goodsPopup = popup;
	}

	@Override
	public void run() {
		goodsPopup.inputMethodManager = ((InputMethodManager) goodsPopup.searchEditText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		goodsPopup.inputMethodManager.showSoftInput(goodsPopup.searchEditText, 0);
	}
}
