/*
 * Closes the Pay screen when the attached callback delivers any result.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class PayFinishListener implements ResultCallback {
	final Pay pay;

	PayFinishListener(Pay pay) {
		this.pay = pay;
	}

	@Override
	public void onResult(Object sender, Object data) {
		pay.finish();
	}
}
