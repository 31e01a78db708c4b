/*
 * Builds a SubmitOrderReq from the user's uid, the shop id, the chosen address id and the
 * displayed total, then sends it with PayCurOrderSubmitTask. It then fills orderGoods with the
 * price, shop and remark that the submit task later hands to the Pay screen.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.request.SubmitOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class PayCurOrderSubmitListener implements View.OnClickListener {
	final WPayCurOrder	order;

	PayCurOrderSubmitListener(WPayCurOrder order) {
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// The price is the total view's text with "元" and spaces removed, so "20.0 元" becomes
		// "20.0". order.address must already be set.
		SubmitOrderReq req = new SubmitOrderReq(UpdateManager.getSingleton().getChecker(order).getUserInfo().uid + "",
				order.payGoods.getShopId(), order.address.getId(), order.totalView.getText().toString()
						.replace("元", "").replace(" ", ""), 2 + "", "加急", order.buildGoodsJson());

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("SubmitOrderReq");

		new PayCurOrderSubmitTask(order, order.mContext).execute(msg.toXml());

		// The remark stored on orderGoods is the order time view's text.
		order.orderGoods.setOrderPrice(order.totalView.getText().toString().replace("元", "").replace(" ", ""));
		order.orderGoods.setShopName(order.payGoods.getShopName());
		order.orderGoods.setShopId(order.payGoods.getShopId());
		order.orderGoods.setRemark(order.orderTimeView.getText().toString());
	}
}
