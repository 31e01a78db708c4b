/*
 * Fetches a shop's goods categories and opens the main tab for that shop. The background part
 * URL-encodes the request XML as UTF-8, posts it, decodes and logs the reply and parses it into a
 * GoodTypesResponse. On the UI thread, if CheckResult accepts it, the shop chosen by currentPage
 * from shopList is stored on the application's main tab with the categories, both are also packed
 * into the intent, and this screen finishes.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.bean.GoodTypesResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.ActivityLauncher;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class SelectShopGoodsTypesTask extends ProgressAsyncTask {

	final SelectShop shop;

	public SelectShopGoodsTypesTask(SelectShop shop, Context context) {
		super(context);
		this.shop = shop;
	}

	@Override
	public void onResult(Object result) {
		GoodTypesResponse rsp = (GoodTypesResponse) result;
		if (shop.CheckResult(rsp)) {
			MyApplication app = (MyApplication) shop.getApplication();

			try {
				// A failure while updating the main tab is only logged, so the intent is still
				// built and started.
				app.getMainTab().setShopInfo(shop.shopList.getShops().get(shop.currentPage));
				app.getMainTab().setShopGoodTypes(rsp);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent intent = ActivityLauncher.createIntent(shop,
					MainTab.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("INTENT_KEY_TGetShopGoodFTypesRsp", rsp);
			bundle.putSerializable("INTENT_KEY_SHOPINFO", shop.shopList.getShops().get(shop.currentPage));
			intent.putExtras(bundle);
			shop.startActivity(intent);
			// Finishing here removes the shop picker from the back stack once the main tab is
			// open.
			shop.finish();
		}
	}

	@Override
	public Object doInBackground(Object... data) {
		// 获取服务器数据的XML
		    String response = null;
			try {
				response = HttpUtil.postCompressed("http://api.example:80/service/HttpService",
						URLEncoder.encode((String) data[0],"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			response  = URLDecoder.decode(response);
		// 调用工具类解析XML

			LogUtil.error(shop.TAG, "GetShopReq.onResponse>" + response);
			return ResponseXmlParser.parseCategoryListResponse(IoUtil
					.toStream(response));
	}
}
