/*
 * Sends an order-update request in the background and closes the order-detail screen once the
 * server accepts it. The XML request is URL-encoded as UTF-8 before the compressed post, and the
 * URL-decoded reply is logged and parsed as an update-order response. On a rejected reply the
 * screen stays open.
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

class PayOrderInfoCancelTask extends ProgressAsyncTask {
	final WPayOrderInfo info;
	public PayOrderInfoCancelTask(WPayOrderInfo info,Context context){
		super(context);
		this.info=info;
	}
	
	@Override
	public void onResult(Object result) {
		GoodsInfoResponse response = (GoodsInfoResponse) result;
		// PayOrderInfoRepeatClick starts this task with a status-4 update.
		if(info.CheckResult(response)){
			info.showToast("取消订单成功");
			info.finish();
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
		LogUtil.error(info.TAG, "onResponse>" + dresult);
		return ResponseXmlParser.parseUpdateOrderResponse(IoUtil.toStream(dresult));
	}

}
