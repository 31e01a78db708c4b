/*
 * Result callback that closes the WReceiveOrderInfo screen whenever it fires, ignoring both its
 * result and its parameter.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class ReceiveOrderInfoCloseListener implements ResultCallback {
	final WReceiveOrderInfo info;
	ReceiveOrderInfoCloseListener(WReceiveOrderInfo info){
		this.info=info;
	}
	
	@Override
	public void onResult(Object result,Object param) {
		info.finish();
	}
}
