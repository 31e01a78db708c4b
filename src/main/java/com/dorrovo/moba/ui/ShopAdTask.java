/*
 * Loads a shop's ad list in the background and, on a good reply, passes it to the home module's
 * showAds.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.bean.GoodsListResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class ShopAdTask extends ProgressAsyncTask {
	final Tab_1Module outer;

	public ShopAdTask(Tab_1Module module, Context context) {
		super(context, false);
		this.outer = module;
	}

	public void onResult(Object result) {
		GoodsListResponse response = (GoodsListResponse) result;
		if (this.outer.checkResponse(response)) {
			this.outer.showAds(response);
		}

	}

	public Object doInBackground(Object... params) {
		// The reply is URL-decoded and every & is then escaped, so raw ampersands in the text
		// reach the XML parser as entities. Example: a=1&b=2 becomes a=1&amp;b=2.
		String result = URLDecoder.decode(HttpUtil.postCompressed("http://api.example:80/service/HttpService", (String) params[0])).replace("&", "&amp;");
		LogUtil.error(this.outer.logTag, "onResponse>" + result);
		return ResponseXmlParser.parseAdListResponse(IoUtil.toStream(result));
	}
}
