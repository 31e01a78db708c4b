/*
 * Click handler that dials the tel number from the loaded order details. Until OrderInfoTask has
 * stored orderRsp, the click does nothing.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.toolutil.DeviceInfoUtil;

/**
 * 拨打订单电话监听
 */
class OrderCopyClickListener implements View.OnClickListener {
	
	final HisOrderInfo orderInfo;
	
	OrderCopyClickListener(HisOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void onClick(View v) {
		if (orderInfo.orderRsp != null) {
			DeviceInfoUtil.callPhone(orderInfo, orderInfo.orderRsp
                    .getContent().tel);
		}
	}
}
