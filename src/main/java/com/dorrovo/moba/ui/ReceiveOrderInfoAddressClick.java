/*
 * Click handler that dials the shop's phone number from info.dataHelper; it does nothing while
 * dataHelper is null, and ReceiveOrderInfoLoadTask sets that field.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.toolutil.DeviceInfoUtil;

class ReceiveOrderInfoAddressClick implements View.OnClickListener {
	final WReceiveOrderInfo info;
	ReceiveOrderInfoAddressClick(WReceiveOrderInfo info){
		this.info=info;
	}
	
	@Override
	public void onClick(View v) {
		if(info.dataHelper!=null){
			DeviceInfoUtil.callPhone(info,info.dataHelper.getContent().tel);
		}
	}
}
