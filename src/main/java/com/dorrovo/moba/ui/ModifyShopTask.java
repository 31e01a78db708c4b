/*
 * Posts a prebuilt modify request in the background, URL-decodes and logs the reply, and parses it
 * with the update-cart parser. A success toast follows once the search list's CheckResult passes.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsFTypeResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.InputStream;
import java.net.URLDecoder;

class ModifyShopTask extends ProgressAsyncTask {
	final SearchGoodsResultList searchList;

	public ModifyShopTask(SearchGoodsResultList list, Context ctx) {
		super(ctx);
		this.searchList = list;
	}

	@Override
	public void onResult(Object in) {
		// This cast must match what parseUpdateCarResponse returns, here a GoodsFTypeResponse.
		GoodsFTypeResponse response = (GoodsFTypeResponse) in;
		if (!searchList.CheckResult(response)) {
		} else {
			searchList.showToast("\u4fee\u6539\u6210\u529f");
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		// Unlike the order tasks, the request body is posted without URL-encoding.
		String resp = HttpUtil.postCompressed("http://server.example:80/app/HttpService", (String) params[0]);
		String respd = URLDecoder.decode(resp);
		LogUtil.error(searchList.TAG, "onResponse>" + respd);
		InputStream is = IoUtil.toStream(respd);
		return ResponseXmlParser.parseUpdateCarResponse(is);
	}
}
