/*
 * Loads the shop's goods categories and stores the reply on both the main tab and the home module,
 * then refreshes the home goods list. Other listeners read goodsTypes from the module, so it is
 * set before refreshGoodsList runs.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.bean.GoodTypesResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class GoodsTypesTask extends ProgressAsyncTask {
	final Tab_1Module outer;

	public GoodsTypesTask(Tab_1Module module, Context context) {
		super(context);
		this.outer = module;
	}

	public void onResult(Object result) {
		GoodTypesResponse response = (GoodTypesResponse) result;
		if (this.outer.checkResponse(response)) {
			this.outer.app.getMainTab().setShopGoodTypes(response);
			this.outer.goodsTypes = response;
			this.outer.refreshGoodsList();
		}
	}

	/**
	 * Here the request XML is URL-encoded as UTF-8 inside the task before posting. UTF-8 is a
	 * charset every Java platform must support. The reply is decoded and logged under a GetShopReq
	 * prefix, then parsed as a category list.
	 */
	public Object doInBackground(Object... params) {
		String str = null;
		try {
			str = HttpUtil.postCompressed("http://api.example:80/service/HttpService", URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String result = URLDecoder.decode(str);
		LogUtil.error(this.outer.logTag, "GetShopReq.onResponse>" + result);
		return ResponseXmlParser.parseCategoryListResponse(IoUtil.toStream(result));
	}
}
