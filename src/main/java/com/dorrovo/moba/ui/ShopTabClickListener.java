/*
 * Switches the goods pager to the page whose index equals the clicked tab view's id.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class ShopTabClickListener implements View.OnClickListener {
	final ShopGoods outer;
	ShopTabClickListener(ShopGoods shopGoods) {
		this.outer = shopGoods;
	}
	@Override
	public void onClick(View view) {
		this.outer.goodsPager.setCurrentItem(view.getId());
	}
}
