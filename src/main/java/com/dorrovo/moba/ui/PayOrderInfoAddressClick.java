/*
 * Click handler that dials the shop's phone number from info.shopInfo, which PayOrderInfoLoadTask
 * sets.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.toolutil.DeviceInfoUtil;

class PayOrderInfoAddressClick implements View.OnClickListener {
	final WPayOrderInfo info;
	PayOrderInfoAddressClick(WPayOrderInfo info){
		this.info=info;
	}
	
	@Override
	public void onClick(View v) {
		// A tap made while shopInfo is still null does nothing.
		if(info.shopInfo!=null){
			DeviceInfoUtil.callPhone(info,info.shopInfo.getContent().tel);
		}
	}
	
}
