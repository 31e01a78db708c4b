/*
 * Validates and submits a shop order. It needs canSubmit to pass and an address to be chosen, then
 * builds a SubmitOrderReq with the remark text and a send time. The request goes through
 * PayCurConfirmTask only while isInDeliveryTime accepts the shop's businessTime, and after
 * sending, the price, shop and remark are copied into orderGoods.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.moba.request.SubmitOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.DensityUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ToastUtil;

class ShopOrderSubmitListener implements View.OnClickListener {
	final WPayCur_ShopOrder	order;

	ShopOrderSubmitListener(WPayCur_ShopOrder order) {
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// 去购买
		// 提交订单
		if (order.canSubmit()) {

			// An empty address id means no address was picked, so a toast asks for one and nothing
			// is sent.
			if (TextUtils.isEmpty(order.address.getId())) {
				ToastUtil.showToast(order.getApplicationContext(), "请选择收货地址");
			} else {

				SubmitOrderReq req = new SubmitOrderReq(UpdateManager.getSingleton().getChecker(order).getUserInfo().uid
						+ "", order.payGoods.getShopId(), order.address.getId(), order.totalView.getText().toString()
						.replace("元", "").replace(" ", ""), 2 + "", order.remarkInput.getText().toString(),
						order.buildGoodsJson());

				// When the label still shows its placeholder text, DensityUtil supplies a default
				// send time; otherwise the label's text is used.
				if (order.deliverTimeView.getText().toString().equals("选择配送时间")) {
					req.setSendTime(DensityUtil.getDefaultSendTime());
				} else {
					req.setSendTime(order.deliverTimeView.getText().toString());
				}

				try {
					LogUtil.error("营业时间", "bus time " + order.shop.businessTime);

					// Outside the business time a toast is shown instead of sending. Any exception
					// in this block is printed, and the submission stops without telling the user.
					if (order.isInDeliveryTime(order.shop.businessTime)) {
						RequestMessage msg = new RequestMessage();
						msg.setBody(req);
						msg.buildMessage("SubmitOrderReq");

						new PayCurConfirmTask(order, order.mContext).execute(msg.toXml());
						
						order.orderGoods.setOrderPrice(order.totalView.getText().toString().replace("元", "")
								.replace(" ", ""));
						order.orderGoods.setShopName(order.payGoods.getShopName());
						order.orderGoods.setShopId(order.payGoods.getShopId());
						order.orderGoods.setRemark(order.remarkInput.getText().toString());

					} else {
						ToastUtil.showToast(order, "已经停止营业");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
