/*
 * Posts an XML request string without URL-encoding it in the background, logs the URL-decoded
 * reply and parses it with the delete-cart parser. onResult casts the result to NearShopResponse
 * but does nothing further with it, so running this task changes no screen state.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.NearShopResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

class PayCurFetchTask extends ProgressAsyncTask {
	final WPayCur_ShopOrder order;
	public PayCurFetchTask(WPayCur_ShopOrder order,Context context){
		super(context);
		this.order=order;
	}
	@Override
	public void onResult(Object result) {
		NearShopResponse resp= (NearShopResponse) result;
	}
	@Override
	public Object doInBackground(Object... params) {
		String result=HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService",(String)params[0]);
		String dresult = java.net.URLDecoder.decode(result);
		LogUtil.error(order.TAG, "onResponse>" + dresult);
		return ResponseXmlParser.parseDelCarResponse(IoUtil.toStream(dresult));
	}

}
