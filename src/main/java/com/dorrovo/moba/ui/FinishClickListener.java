/*
 * Click handler that simply finishes the goods screen without setting a result code.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener implements OnClickListener {

	final ShopGoods goods;

	FinishClickListener(ShopGoods goods) {
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		goods.finish();
	}
}
