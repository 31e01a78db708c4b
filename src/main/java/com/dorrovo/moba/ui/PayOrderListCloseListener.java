/*
 * Result callback that closes the WPayOrderList screen whenever it fires, ignoring both its result
 * and its parameter.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class PayOrderListCloseListener implements ResultCallback {
	final WPayOrderList list;
	PayOrderListCloseListener(WPayOrderList list){
		this.list=list;
	}
	
	@Override
	public void onResult(Object result,Object param) {
		list.finish();
	}

}
