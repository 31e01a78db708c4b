/*
 * Shows the total cart quantity on the goods page's badge. doInBackground posts the request as
 * given, URL-decodes the reply and parses it as a cart goods list. onResult adds up every item's
 * count and passes the sum to toBadgeView.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.BaseAsyncTask;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class CartCountTask extends BaseAsyncTask {
	final WebGoodsInfoNor goodsNor;

	public CartCountTask(WebGoodsInfoNor goodsNor, Context context) {
		super(context);
		this.goodsNor = goodsNor;
	}

	@Override
	public void onResult(Object result) {
		int num, selected = 0;
		try {
			ListResponse listResponse = (ListResponse) result;
			num = listResponse.getItems().size();
			for (int i = 0; i < num; i++) {
				// Counts arrive as strings and are parsed one by one. For two items with counts
				// "2" and "3" the badge shows "5"; an empty list shows "0".
				selected += Integer.parseInt(((CarGoodsItem) listResponse
						.getItems().get(i)).count);
			}
			goodsNor.toBadgeView("" + selected);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String responseString = URLDecoder.decode(HttpUtil.postCompressed(
				"http://shop.example:80/api/HttpService", (String) params[0]));
		LogUtil.error(goodsNor.TAG, "onResponse>" + responseString);
		return ResponseXmlParser.parseCarGoodsListResponse(IoUtil
				.toStream(responseString));
	}
}
