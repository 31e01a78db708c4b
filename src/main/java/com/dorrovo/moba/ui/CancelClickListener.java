/*
 * Click handler that closes the goods screen, reporting result code 0 to the caller.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {

	final ShopGoods goods;

	CancelClickListener(ShopGoods goods) {
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		goods.setResult(0);
		goods.finish();
	}
}
