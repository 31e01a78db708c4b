/*
 * Starts payment for the Pay screen's order, passing the order subject twice and then its price.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class PayClickListener implements View.OnClickListener {
	final Pay pay;

	PayClickListener(Pay pay) {
		this.pay = pay;
	}

	@Override
	public void onClick(View view) {
		pay.pay(pay.order.getSubject() , pay.order.getSubject() , pay.order.getPrice());
	}
}
