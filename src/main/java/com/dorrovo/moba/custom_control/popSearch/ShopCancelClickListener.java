/*
 * Handles the shop search popup's cancel tap. It hides the keyboard if ShopKeyboardTask has set
 * the input manager, then dismisses the popup.
 */
package com.dorrovo.moba.custom_control.popSearch;

import android.view.View;

class ShopCancelClickListener implements View.OnClickListener {
	final PopSearchShop shopPopup;

	ShopCancelClickListener(PopSearchShop popup) {
		shopPopup = popup;
	}

	@Override
	public void onClick(View view) {
		// 键盘管理器在延时任务执行前尚未获取
		if (shopPopup.inputMethodManager != null) {
			shopPopup.inputMethodManager
					.hideSoftInputFromWindow(shopPopup.searchEditText
							.getWindowToken(), 0);
		}
		shopPopup.dismiss();
	}
}
