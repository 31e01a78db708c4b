/*
 * Checks for an app update. doInBackground posts the request, logs the decoded reply and parses it
 * with parseVersionResponse. onResult offers the update dialog with the title and subtitle only
 * when the remark is "0" or "1" and the title is non-empty.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.OrderStatusResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

/**
 * 更新
 */
class MainTabDataTask extends ProgressAsyncTask {
	
	final MainTab mainTab;
	
	public MainTabDataTask(MainTab mainTab, Context context) {
		super(context, false);
		this.mainTab = mainTab;
	}
	
	@Override
	public void onResult(Object result) {
		OrderStatusResponse ver = (OrderStatusResponse) result;
		try {
			if (ver.getRemark().equals("0")
					|| ver.getRemark().equals("1")) {
				if (!TextUtils.isEmpty(ver.getTitle())) {
					mainTab.showUpdateDialog(ver.getTitle(),
							ver.getSubtitle());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		String rs = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService", (String) params[0]);
		String respText = URLDecoder.decode(rs);
		LogUtil.error("MainTab", "onResponse>" + respText);
		return ResponseXmlParser.parseVersionResponse(IoUtil.toStream(respText));
	}
}
