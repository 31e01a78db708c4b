/*
 * Cart listener for the order-detail screen; all three callbacks are empty, so cart events here
 * change nothing.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.listener.CartListener;

class PayOrderInfoCallback implements CartListener{
	final WPayOrderInfo info;
	PayOrderInfoCallback(WPayOrderInfo info){
		this.info=info;
	}
	
	@Override
	public void onItemChanged(Object param) {
		
	}

	@Override
	public void onItemChecked(Object param) {
		
	}

	@Override
	public void onAddToCart(Object param) {
		
	}
	
}
