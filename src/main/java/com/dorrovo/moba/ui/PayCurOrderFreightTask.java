/*
 * Fetches shop details in the background. It uses the shop's startPrice and sendPrice to show the
 * delivery fee and the order total on the payment screen.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.WrapperResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class PayCurOrderFreightTask extends ProgressAsyncTask {
	final WPayCurOrder	order;

	public PayCurOrderFreightTask(WPayCurOrder order, Context context) {
		super(context);
		this.order = order;
	}

	@Override
	public void onResult(Object obj) {
		WrapperResponse cartRsp = (WrapperResponse) obj;

		if (order.CheckResult(cartRsp)) {
			try {
				// The fee applies only when the goods total is below the start price. With
				// startPrice 20, totalPrice 15 and sendPrice 5, the total shows 15 + 5 and the fee
				// shows 5. At totalPrice 25 the fee shows 0 and the total shows 25.
				if (Float.parseFloat(cartRsp.getContent().startPrice) > order.totalPrice) {
					order.totalView.setText(order.totalPrice + Float.parseFloat(cartRsp.getContent().sendPrice) + "元");

					order.deliveryFeeView.setText("配送费用：￥" + cartRsp.getContent().sendPrice);
				} else {
					order.deliveryFeeView.setText("配送费用：￥0");

					order.totalView.setText(order.totalPrice + "元");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		// The request XML is posted as given, and the decoded reply is parsed as shop details.
		String result = HttpUtil.postCompressed("http://shop.example:80/app/HttpService", (String) params[0]);
		result = URLDecoder.decode(result);
		LogUtil.error(order.TAG, "onResponse>" + result);

		return ResponseXmlParser.parseShopDetailResponse(IoUtil.toStream(result));
	}
}
