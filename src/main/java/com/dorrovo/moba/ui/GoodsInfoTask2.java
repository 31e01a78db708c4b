/*
 * Fetches details for the goods item picked in the search list. When the reply passes CheckResult,
 * it opens WebGoodsInfoNor with the response, the shop and the selected item.
 * SearchItemClickListener sets selectedIndex before starting this task, and onResult reads it
 * again.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.GoodsInfoResponse2;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URLDecoder;

class GoodsInfoTask2 extends ProgressAsyncTask {
	final SearchGoodsResultList searchList;

	public GoodsInfoTask2(SearchGoodsResultList list, Context ctx) {
		super(ctx);
		this.searchList = list;
	}

	@Override
	public void onResult(Object in) {
		GoodsInfoResponse2 response = (GoodsInfoResponse2) in;
		if (!searchList.CheckResult(response)) {
		} else {
			Intent i = new Intent(searchList, WebGoodsInfoNor.class);
			Bundle mBundle = new Bundle();
			mBundle.putSerializable("INTENT_KEY_TGetGoodsInfoRsp", response);
			mBundle.putSerializable("INTENT_KEY_ShopInfo", searchList.shopInfo);
			// selectedIndex must still index cartItems when the reply arrives. The item is bundled
			// as Serializable and also cast to GoodsItem for its URL, so it must be both.
			mBundle.putSerializable("INTENT_KEY_TGoods", (Serializable) searchList.cartItems.get(searchList.selectedIndex));
			i.putExtra("url",((GoodsItem) searchList.cartItems.get(searchList.selectedIndex)).getUrl());
			i.putExtras(mBundle);
			searchList.startActivity(i);
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String resp = HttpUtil.postCompressed("http://server.example:80/app/HttpService", (String) params[0]);
		String respd = URLDecoder.decode(resp);
		LogUtil.error(searchList.TAG, "onResponse>" + respd);
		InputStream is = IoUtil.toStream(respd);
		// Parsed as a goods-info response, which matches the cast in onResult.
		return ResponseXmlParser.parseGoodsInfoResponse(is);
	}
}
