/*
 * Fetches the cart goods list from the service and sets the ShopGoods cart badge to the sum of the
 * item counts.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.moba.async.BaseAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class GoodsCountTask extends BaseAsyncTask {
	final ShopGoods outer;

	public GoodsCountTask(ShopGoods goods, Context context) {
		super(context);
		this.outer = goods;
	}

	/**
	 * There is no checkResponse call here. Any failure, such as a null list or a count that is not
	 * an integer, lands in the catch and leaves the badge unchanged. Example: items with counts
	 * "2" and "3" give the badge text "5", and an empty list gives "0".
	 */
	public void onResult(Object result) {
		try {
			ListResponse listResponse = (ListResponse) result;
			int total = 0;
			int size = listResponse.getItems().size();

			for (int i=0;i<size;i++) {
				total+=Integer.parseInt(((CarGoodsItem) listResponse.getItems().get(i)).count);
			}
			this.outer.setCarBadgeCount(total + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Object doInBackground(Object... params) {
		String result = URLDecoder.decode(HttpUtil.postCompressed("http://api.example:80/service/HttpService", (String) params[0]));
		LogUtil.error(this.outer.logTag, "onResponse>" + result);
		return ResponseXmlParser.parseCarGoodsListResponse(IoUtil.toStream(result));
	}
}
