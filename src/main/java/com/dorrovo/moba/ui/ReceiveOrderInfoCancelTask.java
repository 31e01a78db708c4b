/*
 * Sends an order-update request for the receive-order detail screen and shows a success toast once
 * the server accepts it. The request is URL-encoded as UTF-8 before the compressed post, and the
 * decoded reply is logged and parsed as an update-order response.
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

class ReceiveOrderInfoCancelTask extends ProgressAsyncTask {
	final WReceiveOrderInfo info;
	public ReceiveOrderInfoCancelTask(WReceiveOrderInfo info,Context context){
		super(context);
		this.info=info;
	}
	
	@Override
	public void onResult(Object result) {
		GoodsInfoResponse response = (GoodsInfoResponse) result;
		// Unlike the pay-order cancel task, this one leaves the screen open after success.
		if(info.CheckResult(response)){
			info.showToast("取消成功");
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
