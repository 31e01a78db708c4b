/*
 * Posts the submit-order request. When the reply passes CheckResult, it saves the chosen address
 * as the default, records the new order id on orderGoods, opens the Pay screen with it and
 * finishes the payment screen.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.DetailResponse;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class PayCurOrderSubmitTask extends ProgressAsyncTask {
	final WPayCurOrder	order;

	public PayCurOrderSubmitTask(WPayCurOrder order, Context context) {
		super(context);
		this.order = order;
	}

	@Override
	public void onResult(Object obj) {
		DetailResponse rsp = (DetailResponse) obj;
		if (order.CheckResult(rsp)) {
			// The stored address id is the value PayCurOrderLoadAddressTask later compares against
			// to preselect an address.
			AppConfig.limonStore.put(AppConfig.defaultAddressIdKey, order.address.getId(), context);
			order.showToast("订单提交成功");

			order.orderGoods.setOrderId(rsp.getDetail().id);
			Intent intent = new Intent(order, Pay.class);
			Bundle bundle = new Bundle();
			// orderGoods already carries the price, shop and remark set by the submit listener;
			// only the server's order id is added here.
			bundle.putSerializable("INTENT_KEY_TORDER", order.orderGoods);
			intent.putExtras(bundle);
			order.startActivity(intent);

			order.finish();
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String result = null;
		try {
			// The request is URL-encoded as UTF-8; the decoded reply is parsed as order info.
			result = HttpUtil.postCompressed("http://shop.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		result = URLDecoder.decode(result);
		LogUtil.error(order.TAG, "onResponse>" + result);

		return ResponseXmlParser.parseOrderInfoResponse(IoUtil.toStream(result));
	}
}
