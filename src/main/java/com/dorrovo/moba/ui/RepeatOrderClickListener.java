/*
 * Marks the current order as a repeat order. It builds an UpdateOrderReq from the logged-in uid,
 * the order id, the value "4" and a fixed remark, and wraps it as an UpdateOrderReq message. Its
 * XML goes out through ConfirmReceiptTask, so success shows that task's toast.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.request.UpdateOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

/**
 * 标记重复订单监听类
 */
class RepeatOrderClickListener implements View.OnClickListener {
	final HisOrderInfo orderInfo;
	
	RepeatOrderClickListener(HisOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void onClick(View v) {
		UpdateOrderReq updateOrderReq = new UpdateOrderReq(UpdateManager.getSingleton().getChecker(orderInfo).getUserInfo().uid + "",
                orderInfo.order.getOrderId(), "4", "重复订单");
		RequestMessage message = new RequestMessage();
		message.setBody(updateOrderReq);
		message.buildMessage("UpdateOrderReq");
		new ConfirmReceiptTask(orderInfo, orderInfo.mContext).execute(message.toXml());
	}
}
