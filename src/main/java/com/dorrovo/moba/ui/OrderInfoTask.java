/*
 * Loads order details for HisOrderInfo. doInBackground posts the request XML, logs the decoded
 * reply under the screen's TAG and parses it with parseShopDetailResponse. When CheckResult
 * accepts the result, onResult stores it in orderInfo.orderRsp, which OrderCopyClickListener reads
 * for the phone number. A rejected response leaves the previous value in place.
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

/**
 * 订单信息
 */
class OrderInfoTask extends ProgressAsyncTask {
	final HisOrderInfo orderInfo;
	
	public OrderInfoTask(HisOrderInfo orderInfo, Context context) {
		super(context);
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void onResult(Object result) {
		WrapperResponse wp = (WrapperResponse) result;
		if (orderInfo.CheckResult(wp)) {
			try {
				orderInfo.orderRsp = wp;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		String rs = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService", (String) params[0]);
		String respText = URLDecoder.decode(rs);
		LogUtil.error(orderInfo.TAG, "onResponse>" + respText);
		return ResponseXmlParser.parseShopDetailResponse(IoUtil.toStream(respText));
	}
}
