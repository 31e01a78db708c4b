/*
 * Click handler that builds an update for the shown order with status code 4 and a fixed reason,
 * wraps it as an UpdateOrderReq message and runs PayOrderInfoCancelTask with the XML.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.request.UpdateOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class PayOrderInfoRepeatClick implements View.OnClickListener {
	final WPayOrderInfo info;
	PayOrderInfoRepeatClick(WPayOrderInfo info){
		this.info=info;
	}
	
	@Override
	public void onClick(View v) {
		// The user id comes from the checker of the UpdateManager singleton and becomes a string
		// by concatenation.
		UpdateOrderReq orderReq = new UpdateOrderReq(UpdateManager.getSingleton().getChecker(info).getUserInfo().uid+"", info.order.getId(), "4", "重复订单");
        RequestMessage orderMessage = new RequestMessage();
        orderMessage.setBody(orderReq);
        orderMessage.buildMessage("UpdateOrderReq");
        
        (new PayOrderInfoCancelTask(info,info.mContext)).execute(orderMessage.toXml());
	}
}
