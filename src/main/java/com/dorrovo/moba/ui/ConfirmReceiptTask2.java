/*
 * Sends an order-update request for OrderInfo in the background, URL-encoding the XML body as
 * UTF-8 before posting it, then decodes and parses the reply. On the UI thread, OrderInfo checks
 * the parsed result and a toast confirms success.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsInfoResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class ConfirmReceiptTask2 extends ProgressAsyncTask {
	final OrderInfo orderInfo;

	public ConfirmReceiptTask2(OrderInfo order, Context ctx) {
		super(ctx);
		this.orderInfo = order;
	}

	@Override
	public void onResult(Object in) {
		GoodsInfoResponse response = (GoodsInfoResponse) in;
		if (!orderInfo.CheckResult(response)) {
		} else {
			orderInfo.showToast("\u786e\u8ba4\u6536\u8d27\u6210\u529f");
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String resp;
		try {
			resp = HttpUtil.postCompressed("http://server.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			resp = null;
		}
		String respd = URLDecoder.decode(resp);
		LogUtil.error(orderInfo.TAG, "onResponse>" + respd);
		InputStream is = IoUtil.toStream(respd);

		// onResult casts this result to GoodsInfoResponse, so the parser must return that type.
		return ResponseXmlParser.parseUpdateOrderResponse(is);
	}
}
