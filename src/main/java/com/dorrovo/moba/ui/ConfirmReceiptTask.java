/*
 * Sends an order-update request to the shop HTTP service off the UI thread. doInBackground
 * URL-encodes the request XML, posts it, then URL-decodes, logs and parses the reply. onResult
 * shows a success toast only when orderInfo.CheckResult accepts the parsed response.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsInfoResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 确认收货Task
 */
class ConfirmReceiptTask extends ProgressAsyncTask {
	final HisOrderInfo orderInfo;
	
	public ConfirmReceiptTask(HisOrderInfo orderInfo, Context context) {
		super(context);
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void onResult(Object result) {
		GoodsInfoResponse response = (GoodsInfoResponse) result;
		if (orderInfo.CheckResult(response)) {
			orderInfo.showToast("确认收货成功");
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		String rs = null;
		try {
			// params[0] must be the request XML string; it is URL-encoded as UTF-8 before being
			// posted.
			rs = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService", URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String respText = URLDecoder.decode(rs);
		LogUtil.error(orderInfo.TAG, "onResponse>" + respText);
		return ResponseXmlParser.parseUpdateOrderResponse(IoUtil.toStream(respText));
	}
}
