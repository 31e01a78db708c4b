/*
 * Fetches the user's personal info and shows the nickname on the Tab_5Module screen.
 * doInBackground URL-encodes params[0] as UTF-8, posts it, decodes and logs the reply, and parses
 * it into a PersonInfoResponse. onResult checks the response and updates the me_username view.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.PersonInfoResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class UserNameTask extends ProgressAsyncTask {

	final Tab_5Module module;

	public UserNameTask(Tab_5Module module, Context context) {
		super(context);
		this.module = module;
	}

	@Override
	public void onResult(Object result) {
		PersonInfoResponse response = (PersonInfoResponse) result;
		if (module.CheckResult(response)) {
			TextView nameView = (TextView) module
					.findViewById(R.id.me_username);
			// A null or empty nickname hides the view instead of showing blank text.
			if (TextUtils.isEmpty(response.getNickname())) {
				nameView.setVisibility(View.GONE);
			} else {
				// Visibility is set again here because an earlier reply may have hidden the view.
				nameView.setVisibility(View.VISIBLE);
				nameView.setText(response.getNickname());
			}
		}
	}

	@Override
	public Object doInBackground(Object... params) {

		String result;
		try {
			// params[0] must be the request string; it is URL-encoded as UTF-8 before posting.
			result = HttpUtil.postCompressed(
					"http://shop.example:80/service/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result = null;
		}
		// The reply is URL-encoded, so it is decoded before it is logged and parsed.
		result = URLDecoder.decode(result);
		LogUtil.error(module.TAG, "onResponse>" + result);
		return ResponseXmlParser.parsePersonalInfoResponse(IoUtil
				.toStream(result));
	}
}
