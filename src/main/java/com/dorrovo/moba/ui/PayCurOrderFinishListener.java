/*
 * Result callback that finishes the order payment screen, ignoring both the result and the info.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class PayCurOrderFinishListener implements ResultCallback {
	final WPayCurOrder	order;

	PayCurOrderFinishListener(WPayCurOrder order) {
		this.order = order;
	}

	@Override
	public void onResult(Object obj, Object info) {
		order.finish();
	}
}
