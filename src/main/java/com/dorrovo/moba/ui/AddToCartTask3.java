/*
 * Sends a prebuilt add-to-cart request string to the shop service in doInBackground, then
 * URL-decodes the reply and parses it as a simple response. onResult casts its argument to
 * HistoryOrderResponse. If the goods page's CheckResult accepts it, onResult shows a success toast
 * and refreshes the cart count.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.HistoryOrderResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class AddToCartTask3 extends ProgressAsyncTask {
	final WebGoodsInfoNor goodsNor;

	public AddToCartTask3(WebGoodsInfoNor goodsNor, Context context) {
		super(context);
		this.goodsNor = goodsNor;
	}

	@Override
	public void onResult(Object result) {
		HistoryOrderResponse response = (HistoryOrderResponse) result;
		if (goodsNor.CheckResult(response)) {
			goodsNor.showToast("添加成功");
			goodsNor.initCarCount();
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		// The request string is posted as given, without URL-encoding. Only the reply is
		// URL-decoded before it is parsed.
		String responseString = URLDecoder.decode(HttpUtil.postCompressed(
				"http://shop.example:80/api/HttpService", (String) params[0]));
		LogUtil.error(goodsNor.TAG, "onResponse>" + responseString);
		return ResponseXmlParser.parseSimpleResponse(IoUtil
				.toStream(responseString));
	}
}
