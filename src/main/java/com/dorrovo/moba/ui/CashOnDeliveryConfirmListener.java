/*
 * Handles the cash-on-delivery dialog: confirming requests a pay order with code "3" and the
 * current time, while cancelling does nothing.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ConfirmDialogCallback;
import com.dorrovo.toolutil.DensityUtil;

class CashOnDeliveryConfirmListener implements ConfirmDialogCallback {
	final CashOnDeliveryClickListener clickHandler;

	CashOnDeliveryConfirmListener(CashOnDeliveryClickListener click) {
		this.clickHandler = click;
	}

	@Override
	public void onConfirm() {
		clickHandler.pay.requestPayOrder("3" , DensityUtil.now());
	}

	@Override
	public void onCancel() {
	}
}
