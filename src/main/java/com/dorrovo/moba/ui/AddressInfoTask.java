/*
 * Loads the user's address list for the AddressList screen. doInBackground UTF-8 URL-encodes the
 * request, posts it, URL-decodes the reply and parses it as an address list response. onResult
 * stores that response on the screen and rebuilds its views when the screen's CheckResult accepts
 * it.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.AddressListResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class AddressInfoTask extends ProgressAsyncTask {
	final AddressList addressList;

	public AddressInfoTask(AddressList addressList,
			Context context) {
		super(context);
		this.addressList = addressList;
	}

	@Override
	public void onResult(Object result) {
		// The field is assigned before the check, so the screen keeps the latest response even
		// when CheckResult rejects it.
		addressList.addressData = (AddressListResponse) result;
		LogUtil.error(addressList.TAG,
				addressList.addressData.toString());
		if (addressList.CheckResult(addressList.addressData)) {

			addressList.initViews();

		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String responseString = null;
		try {
			responseString = HttpUtil.postCompressed("http://shop.example:80/api/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		responseString = URLDecoder.decode(responseString);
		LogUtil.error(addressList.TAG, "GetAddressReq.onResponse>"
				+ responseString);
		return ResponseXmlParser.parseAddressListResponse(IoUtil
				.toStream(responseString));
	}
}
