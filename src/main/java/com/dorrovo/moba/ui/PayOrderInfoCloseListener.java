/*
 * Result callback that closes the WPayOrderInfo screen whenever it fires, ignoring both its result
 * and its parameter.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class PayOrderInfoCloseListener implements ResultCallback {

	final WPayOrderInfo info;
	
	PayOrderInfoCloseListener(WPayOrderInfo info){
		this.info=info;
	}
	
	@Override
	public void onResult(Object result,Object param) {
		info.finish();
	}

}
