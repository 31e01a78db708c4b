/*
 * Click listener tied to an OrderInfo screen; its onClick returns without doing anything.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class OrderInfoClickListener implements View.OnClickListener {
	final OrderInfo orderInfo;

	OrderInfoClickListener(OrderInfo order) {
		this.orderInfo = order;
	}

	@Override
	public void onClick(View v) {
	}
}
