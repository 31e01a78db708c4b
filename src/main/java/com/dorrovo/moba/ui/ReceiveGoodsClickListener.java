/*
 * Builds an order-update request for the current user and the shown order with status "3". It
 * wraps the request as an UpdateOrderReq message and sends it through ConfirmReceiptTask2.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.request.UpdateOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class ReceiveGoodsClickListener implements View.OnClickListener {
	final OrderInfo orderInfo;

	ReceiveGoodsClickListener(OrderInfo order) {
		this.orderInfo = order;
	}

	@Override
	public void onClick(View dummy) {
		// "3" marks the order as received
		UpdateOrderReq req = new
			UpdateOrderReq("" + UpdateManager.getSingleton().getChecker(orderInfo).getUserInfo().uid,
						   orderInfo.order.getOrderId(),
						   "3",
						   "");

		RequestMessage m = new RequestMessage();
		m.setBody(req);
		// The message type name is set after the body and before toXml serialises the message.
		m.buildMessage("UpdateOrderReq");
		ConfirmReceiptTask2 task = new ConfirmReceiptTask2(orderInfo, orderInfo.mContext);
		task.execute(m.toXml());
	}
}
