/*
 * Loads a shop's home page info in the background. On a good reply it keeps the reply in the
 * module's activityInfo and hands it to showActivities.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.bean.OrderResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class HpInfoTask extends ProgressAsyncTask {
	final Tab_1Module outer;

	public HpInfoTask(Tab_1Module module, Context context) {
		// The extra false is passed to the progress base. ShopAdTask does the same, while the
		// other progress tasks here use the one-argument constructor.
		super(context, false);
		this.outer = module;
	}

	public void onResult(Object result) {
		OrderResponse response = (OrderResponse) result;
		if (this.outer.checkResponse(response)) {
			this.outer.activityInfo = response;
			this.outer.showActivities(response);
		}

	}

	public Object doInBackground(Object... params) {
		String result = URLDecoder.decode(HttpUtil.postCompressed("http://api.example:80/service/HttpService", (String) params[0]));
		LogUtil.error(this.outer.logTag, "onResponse>" + result);
		return ResponseXmlParser.parseHpInfoResponse(IoUtil.toStream(result));
	}
}
