/*
 * Posts a request string to the HTTP service on a background thread, logs the URL-decoded reply
 * under the MainTab tag and parses it with parseDelCarResponse. onResult only casts the result to
 * NearShopResponse and does nothing else with it.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.NearShopResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class MainTabFetchTask extends ProgressAsyncTask {
	
	final MainTab mainTab;
	
	public MainTabFetchTask(MainTab mainTab, Context context) {
		super(context);
		this.mainTab = mainTab;
	}
	
	@Override
	public void onResult(Object result) {
		NearShopResponse response = (NearShopResponse) result;
		
	}
	
	@Override
	public Object doInBackground(Object... params) {
		String rs = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService", (String) params[0]);
		String respText = URLDecoder.decode(rs);
		LogUtil.error("MainTab", "onResponse>" + respText);
		return ResponseXmlParser.parseDelCarResponse(IoUtil.toStream(respText));
	}
}
