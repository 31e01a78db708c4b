/*
 * Closes the UpdateAddress screen with result code 0 and no data whenever the callback fires,
 * ignoring both arguments.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class CancelCallback implements ResultCallback {

	final UpdateAddress address;


	CancelCallback(UpdateAddress address) {
		this.address = address;

	}

	@Override
	public void onResult(Object result1, Object result2) {
		// The result is set before finish() so that the caller receives code 0.
		this.address.setResult(0);
		this.address.finish();
	}

}
