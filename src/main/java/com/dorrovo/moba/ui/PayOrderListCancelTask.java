/*
 * Sends an order-update request from the order list and reloads the list once the server accepts
 * it. The request is URL-encoded as UTF-8 and posted compressed, and the decoded reply is logged
 * and parsed as an update-order response.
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

class PayOrderListCancelTask extends ProgressAsyncTask {
	final WPayOrderList list;
	public PayOrderListCancelTask(WPayOrderList list,Context context){
		super(context);
		this.list=list;
	}
	
	@Override
	public void onResult(Object result) {
		GoodsInfoResponse response = (GoodsInfoResponse) result;
		if(list.CheckResult(response)){
			list.showToast("取消订单成功");
			// requestOrders gets 1, the same value PayOrderListLoadTask treats as a reload that
			// clears orderList and resets page to 1.
			list.requestOrders(1);
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String result=null;
		try {
			result = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService",java.net.URLEncoder.encode((String)params[0],"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String dresult = java.net.URLDecoder.decode(result);
		LogUtil.error(list.TAG, "onResponse>" + dresult);
		return ResponseXmlParser.parseUpdateOrderResponse(IoUtil.toStream(dresult));
	}
}
