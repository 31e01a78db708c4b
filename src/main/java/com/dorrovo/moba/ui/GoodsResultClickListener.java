/*
 * Click handler that closes the goods screen with result code 3 for the caller.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.view.View.OnClickListener;

class GoodsResultClickListener implements OnClickListener {

	final ShopGoods goods;

	GoodsResultClickListener(ShopGoods goods) {
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		goods.setResult(3);
		goods.finish();
	}
}
