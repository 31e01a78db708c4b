/*
 * Loads the user's personal info in the background. After PerInfo's check passes, it stores the
 * reply in PerInfo.userInfo, fills in defaults and shows it. The defaults are set before
 * showUserInfo, so an empty balance, points or order count is displayed as "0".
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.PersonInfoResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class PerInfoLoadTask extends ProgressAsyncTask {
	final PerInfo perInfo;

	public PerInfoLoadTask(PerInfo in , Context ctx) {
		super(ctx);
		perInfo = in;
	}

	@Override
	public void onResult(Object in) {
		PersonInfoResponse response = (PersonInfoResponse) in;
		if (perInfo.CheckResult(response)) {
			perInfo.userInfo = response;
			// numeric fields default to "0", text fields to ""
			if (TextUtils.isEmpty(perInfo.userInfo.getBalance())
					|| perInfo.userInfo.getBalance().equals("null")) {
				perInfo.userInfo.setBalance("0");
			}
			if (TextUtils.isEmpty(perInfo.userInfo.getPoints())
					|| perInfo.userInfo.getPoints().equals("null")) {
				perInfo.userInfo.setPoints("0");
			}
			if (TextUtils.isEmpty(perInfo.userInfo.getOrderCount())
					|| perInfo.userInfo.getOrderCount().equals("null")) {
				perInfo.userInfo.setOrderCount("0");
			}
			// Text fields are only tested for emptiness: a null value becomes "", but the word
			// "null" is kept as it is.
			if (TextUtils.isEmpty(perInfo.userInfo.getAddress())) {
				perInfo.userInfo.setAddress("");
			}
			if (TextUtils.isEmpty(perInfo.userInfo.getNickname())) {
				perInfo.userInfo.setNickname("");
			}
			if (TextUtils.isEmpty(perInfo.userInfo.getPhone())) {
				perInfo.userInfo.setPhone("");
			}
			// Logged after the defaults are applied; response and userInfo are the same object, so
			// the log shows the filled values.
			LogUtil.error("per.tostring>", response.toString());
			perInfo.showUserInfo();
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String resp;
		try {
			// The XML body is URL-encoded as UTF-8 before posting, and the reply is URL-decoded
			// before parsing.
			resp = HttpUtil.postCompressed("http://server.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			resp = null;
		}
		String respd = URLDecoder.decode(resp);
		LogUtil.error(perInfo.TAG, "onResponse>" + respd);
		InputStream is = IoUtil.toStream(respd);

		return ResponseXmlParser.parsePersonalInfoResponse(is);
	}
}
