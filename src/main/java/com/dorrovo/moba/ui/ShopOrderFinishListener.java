/*
 * Result callback that finishes the shop order screen regardless of its arguments.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class ShopOrderFinishListener implements ResultCallback {
	final WPayCur_ShopOrder	order;

	ShopOrderFinishListener(WPayCur_ShopOrder order) {
		this.order = order;
	}

	@Override
	public void onResult(Object obj, Object info) {
		order.finish();
	}
}
