/*
 * Asks the user to confirm cash on delivery in a ConfirmDialog owned by the Pay screen; the
 * confirm callback, not this click, sends the request.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.custom_control.ConfirmDialog;
import com.dorrovo.moba.custom_control.ConfirmDialogCallback;

class CashOnDeliveryClickListener implements View.OnClickListener {
	final Pay pay;

	CashOnDeliveryClickListener(Pay pay) {
		this.pay = pay;
	}

	@Override
	public void onClick(View view) {
		ConfirmDialogCallback callback = new CashOnDeliveryConfirmListener(this);
		ConfirmDialog dialog = new ConfirmDialog(pay , callback);
		dialog.showMessage("\u8d27\u5230\u4ed8\u6b3e?");
	}
}
