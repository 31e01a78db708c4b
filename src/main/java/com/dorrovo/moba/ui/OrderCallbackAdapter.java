/*
 * Cart listener for OrderInfo whose three callbacks all return immediately, so item changes,
 * checks and add-to-cart events have no effect.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.listener.CartListener;

class OrderCallbackAdapter implements CartListener {
	final OrderInfo orderInfo;

	OrderCallbackAdapter(OrderInfo order) {
		this.orderInfo = order;
	}

	@Override
	public void onItemChanged(Object data) {

	}

	@Override
	public void onItemChecked(Object data) {
	}

	@Override
	public void onAddToCart(Object data) {
	}
}
