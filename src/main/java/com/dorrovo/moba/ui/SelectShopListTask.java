/*
 * Fetches goods categories for the shop chosen in the list screen and hands over to the main tab.
 * The request is UTF-8 URL-encoded and posted, and the reply is decoded, logged and parsed into a
 * GoodTypesResponse. When CheckResult accepts it, the shop at selectedIndex and the categories are
 * stored on the application's main tab and packed into an intent.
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

class SelectShopListTask extends ProgressAsyncTask {

	final SelectShopList list;

	public SelectShopListTask(SelectShopList list, Context context) {
		super(context);
		this.list = list;
	}

	@Override
	public void onResult(Object result) {
		GoodTypesResponse rsp = (GoodTypesResponse) result;
		if (list.CheckResult(rsp)) {
			Intent intent = ActivityLauncher.createIntent(list,
					MainTab.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("INTENT_KEY_TGetShopGoodFTypesRsp", rsp);
			bundle.putSerializable("INTENT_KEY_SHOPINFO", list.shopList.getShops().get(list.selectedIndex));
			intent.putExtras(bundle);
			MyApplication app = (MyApplication) list.getApplication();

			try {
				app.getMainTab().setShopInfo(list.shopList.getShops().get(list.selectedIndex));
				app.getMainTab().setShopGoodTypes(rsp);
				// totalCount takes the incoming page extra, or -1 when it is absent; if an earlier
				// step in this block throws, totalCount keeps its previous value.
				list.totalCount = list.getIntent().getIntExtra("page", -1);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// With page 0 the main tab is started directly; any other value, -1 included, returns
			// the intent to the caller as result code 0 instead.
			if (list.totalCount == 0) {
				list.startActivity(intent);
				list.finish();
			} else {
				list.setResult(0, intent);
				list.finish();
			}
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

			LogUtil.error(list.TAG, "GetShopReq.onResponse>" + response);
			return ResponseXmlParser.parseCategoryListResponse(IoUtil
					.toStream(response));
	}
}
