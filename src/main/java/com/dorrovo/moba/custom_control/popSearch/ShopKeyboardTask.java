/*
 * Runs once on the shop popup's Timer thread. It stores the input method service on the popup and
 * requests the soft keyboard for its search field.
 */
package com.dorrovo.moba.custom_control.popSearch;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShopKeyboardTask extends TimerTask {
	final PopSearchShop shopPopup;

	ShopKeyboardTask(PopSearchShop popup) {
		shopPopup = popup;
	}

	@Override
	public void run() {
		shopPopup.inputMethodManager = ((InputMethodManager) shopPopup.searchEditText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		shopPopup.inputMethodManager.showSoftInput(shopPopup.searchEditText, 0);
	}
}
