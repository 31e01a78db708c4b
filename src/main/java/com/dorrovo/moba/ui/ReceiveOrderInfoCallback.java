package com.dorrovo.moba.ui;

import com.dorrovo.moba.listener.CartListener;

class ReceiveOrderInfoCallback implements CartListener {
	final WReceiveOrderInfo info;
	ReceiveOrderInfoCallback(WReceiveOrderInfo info){
		this.info=info;
	}
	
	@Override
	public void onStart(Object param) {
		
	}

	@Override
	public void onSuccess(Object param) {
		
	}

	@Override
	public void onFailure(Object param) {
		
	}
}
