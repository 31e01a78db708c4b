/*
 * Handles the goods search popup's cancel tap. It hides the soft keyboard only if the delayed
 * keyboard task has already stored the input manager, then dismisses the popup.
 */
package com.dorrovo.moba.custom_control.popSearch;

import android.view.View;

class GoodsCancelClickListener implements View.OnClickListener {
	final PopSearchGoods goodsPopup;

	GoodsCancelClickListener(PopSearchGoods popup) {
		goodsPopup = popup;
	}

	@Override
	public void onClick(View view) {
		// 键盘管理器在延时任务执行前尚未获取
		if (goodsPopup.inputMethodManager != null) {
			goodsPopup.inputMethodManager
					.hideSoftInputFromWindow(goodsPopup.searchEditText
							.getWindowToken(), 0);
		}
		goodsPopup.dismiss();
	}
}
