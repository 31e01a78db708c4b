/*
 * Result callback that closes the WPayOrder screen whenever it fires, ignoring both its result and
 * its parameter.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class PayOrderCloseListener implements ResultCallback {

	final WPayOrder order;
	
	PayOrderCloseListener(WPayOrder order){
		this.order=order;
	}
	
	@Override
	public void onResult(Object result,Object param) {
		order.finish();
	}

}
