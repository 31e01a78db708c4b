/*
 * Result callback that closes the WReceiveOrderList screen whenever it fires, ignoring both its
 * result and its parameter.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class ReceiveOrderListCloseListener implements ResultCallback {
	final WReceiveOrderList list;
	ReceiveOrderListCloseListener(WReceiveOrderList list){
		this.list=list;
	}
	
	@Override
	public void onResult(Object result,Object param) {
		list.finish();
	}

}
