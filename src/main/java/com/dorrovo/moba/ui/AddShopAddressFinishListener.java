/*
 * Closes the AddShopAddress screen when the callback it is registered with reports any result; the
 * sender and data are ignored.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class AddShopAddressFinishListener implements ResultCallback {
	final AddShopAddress addressActivity;

	AddShopAddressFinishListener(AddShopAddress addr) {
		this.addressActivity = addr;
	}

	@Override
	public void onResult(Object sender, Object data) {
		addressActivity.finish();
	}
}
