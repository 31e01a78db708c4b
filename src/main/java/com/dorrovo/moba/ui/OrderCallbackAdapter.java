package com.dorrovo.moba.ui;

import com.dorrovo.moba.callback.CartListener;

class OrderCallbackAdapter implements CartListener {
	final OrderInfo orderInfo;

	OrderCallbackAdapter(OrderInfo order) {
		this.orderInfo = order;
	}

	@Override
	public void onStart(Object data) {

	}

	@Override
	public void onSuccess(Object data) {
	}

	@Override
	public void onError(Object data) {
	}
}
