/*
 * CartListener for the order payment screen. All three callbacks are empty, so cart events there
 * are ignored.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.listener.CartListener;

class PayCurOrderCallbackAdapter implements CartListener {
	final WPayCurOrder	order;

	PayCurOrderCallbackAdapter(WPayCurOrder order) {
		this.order = order;
	}

	@Override
	public void onItemChanged(Object info) {
	}

	@Override
	public void onItemChecked(Object info) {
	}

	@Override
	public void onAddToCart(Object info) {
	}
}
