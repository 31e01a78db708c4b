/*
 * Click handler that opens a shop search popup at the bottom of the select-shop screen and
 * attaches the item click and search action listeners.
 */
package com.dorrovo.moba.ui;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.popSearch.PopSearchShop;

class ShopSearchClickListener implements OnClickListener {

	final SelectShop shop;

	ShopSearchClickListener(SelectShop shop) {
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {
		// A new popup replaces shopSearchPopup on every click, and both listeners reach it through
		// this listener's shop.
		shop.shopSearchPopup = new PopSearchShop(shop);
		shop.shopSearchPopup.showAtLocation((View) shop.findViewById(R.id.sildingFinishLayout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		shop.shopSearchPopup.getResultListView().setOnItemClickListener(
				new ShopSearchItemClickListener(this));
		shop.shopSearchPopup.getSearchEditText().setOnEditorActionListener(
				new ShopSearchEditorActionListener(this));
	}
}
