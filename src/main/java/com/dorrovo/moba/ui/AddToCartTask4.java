/*
 * Posts an add-to-cart request in the background. When the reply passes the screen's response
 * check, it shows a success toast and reloads the cart goods. doInBackground returns a parsed
 * simple response, which onResult casts to HistoryOrderResponse.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.bean.HistoryOrderResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;
import com.dorrovo.toolutil.ToastUtil;

import java.net.URLDecoder;

class AddToCartTask4 extends ProgressAsyncTask {
	final ShopGoods outer;

	public AddToCartTask4(ShopGoods goods, Context context) {
		super(context);
		this.outer = goods;
	}

	/**
	 * requestCarGoods runs only after a reply passes checkResponse, so a failed add shows nothing
	 * here and leaves the cart as it was.
	 */
	public void onResult(Object result) {
		HistoryOrderResponse response = (HistoryOrderResponse) result;
		if (this.outer.checkResponse(response)) {
			ToastUtil.showToast(this.outer, "添加成功");
			this.outer.requestCarGoods();
		}

	}

	/**
	 * params[0] is the request XML. The reply is URL-decoded before it is logged and turned into a
	 * stream for the XML parser.
	 */
	public Object doInBackground(Object... params) {
		String result = URLDecoder.decode(HttpUtil.postCompressed("http://api.example:80/service/HttpService", (String) params[0]));
		LogUtil.error(this.outer.logTag, "onResponse>" + result);
		return ResponseXmlParser.parseSimpleResponse(IoUtil.toStream(result));
	}
}
