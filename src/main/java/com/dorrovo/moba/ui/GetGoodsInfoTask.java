/*
 * Fetches details for one goods item and opens the GoodsInfo screen with them. The background step
 * keeps the GoodsItem passed as the second parameter, posts the request from the first and parses
 * the reply. On success the response, a ShopDetail carrying only the item's shop id, and the item
 * itself are put in the intent extras.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsInfoResponse2;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;

class GetGoodsInfoTask extends ProgressAsyncTask {
	final FavList favList;

	public GetGoodsInfoTask(FavList favList, Context context) {
		super(context);
		this.favList = favList;
	}

	/**
	 * Written in doInBackground and read in onResult, so callers must pass a GoodsItem as
	 * params[1]; a call with only the request string fails at params[1].
	 */
	private GoodsItem goods;

	@Override
	public void onResult(Object result) {
		GoodsInfoResponse2 response = (GoodsInfoResponse2) result;
		if (this.favList.CheckResult(response)) {
			ShopDetail shop = new ShopDetail(new ShopInfoListResponse());
			shop.id = this.goods.getShopId();

			Intent intent = new Intent(context, GoodsInfo.class);
			Bundle bundle = new Bundle();

			bundle.putSerializable("INTENT_KEY_TGetGoodsInfoRsp", response);
			bundle.putSerializable("INTENT_KEY_ShopInfo", shop);
			bundle.putSerializable("INTENT_KEY_TGoods", this.goods);
			intent.putExtras(bundle);
			this.favList.startActivity(intent);
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		this.goods = (GoodsItem) params[1];
		String xmlRetData = HttpUtil
				.postCompressed("http://app-server.example:80/service/HttpService", (String) params[0]);
		xmlRetData = URLDecoder.decode(xmlRetData);
		LogUtil.error(this.favList.TAG, "onResponse>" + xmlRetData);

		ByteArrayInputStream is = IoUtil.toStream(xmlRetData);
		return ResponseXmlParser.parseGoodsInfoResponse(is);
	}
}
