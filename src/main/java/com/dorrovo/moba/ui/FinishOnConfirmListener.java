/*
 * Closes the OrderInfo screen once the callback it is attached to delivers any result.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class FinishOnConfirmListener implements ResultCallback {
	final OrderInfo orderInfo;

	FinishOnConfirmListener(OrderInfo order) {
		this.orderInfo = order;
	}

	@Override
	public void onResult(Object sender, Object data) {
		orderInfo.finish();
	}
}
