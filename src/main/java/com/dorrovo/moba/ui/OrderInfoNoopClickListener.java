/*
 * Click listener holding an OrderInfo reference; its onClick body is empty, so clicks are
 * swallowed.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class OrderInfoNoopClickListener implements View.OnClickListener {
	final OrderInfo orderInfo;

	OrderInfoNoopClickListener(OrderInfo order) {
		this.orderInfo = order;
	}

	@Override
	public void onClick(View view) {

	}
}
