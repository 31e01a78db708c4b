/*
 * Closes the AddAddress screen when the callback it is registered with reports a result; both
 * arguments are ignored.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class AddAddressFinishListener implements ResultCallback {

	final AddAddress address;
	
	AddAddressFinishListener(AddAddress address) {
		this.address = address;
	}

	@Override
	public void onResult(Object viewIndex, Object finishType) {
		address.finish();
		
	}
	

}
