/*
 * Posts the address update in the background and shows a success toast when the parsed reply
 * passes the screen's CheckResult. The screen stays open either way.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsByTypeResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class UpdateAddressTask extends ProgressAsyncTask {
	final UpdateAddress	address;

	public UpdateAddressTask(UpdateAddress address, Context context) {
		super(context);
		this.address = address;
	}

	@Override
	public void onResult(Object obj) {
		GoodsByTypeResponse msg = (GoodsByTypeResponse) obj;
		if (address.CheckResult(msg)) {
			address.showToast("修改成功");
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String result = null;
		try {
			// The request is URL-encoded as UTF-8. The reply is URL-decoded and logged before
			// parseUpdateAddressResponse turns it into the GoodsByTypeResponse that onResult
			// checks.
			result = HttpUtil.postCompressed("http://shop.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		result = URLDecoder.decode(result);
		LogUtil.error(address.TAG, "onResponse>" + result);
		return ResponseXmlParser.parseUpdateAddressResponse(IoUtil.toStream(result));
	}
}
