/*
 * Sends a prebuilt request for PerInfo in the background. If the simple reply passes CheckResult,
 * it reloads the user's info so the screen reflects the change.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.HistoryOrderResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class PerInfoRefreshTask extends ProgressAsyncTask {
	final PerInfo perInfo;

	public PerInfoRefreshTask(PerInfo info, Context ctx) {
		super(ctx);
		this.perInfo = info;
	}

	@Override
	public void onResult(Object in) {
		HistoryOrderResponse response = (HistoryOrderResponse) in;
		if (perInfo.CheckResult(response)) {
			// The reply itself is not displayed; loadUserInfo fetches fresh data, so this is a
			// two-step request chain.
			perInfo.loadUserInfo();
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String resp;
		try {
			resp = HttpUtil.postCompressed("http://server.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			resp = null;
		}
		String respd = URLDecoder.decode(resp);
		LogUtil.error(perInfo.TAG, "onResponse>" + respd);
		InputStream is = IoUtil.toStream(respd);

		return ResponseXmlParser.parseSimpleResponse(is);
	}
}
