/*
 * Saves a delivery address for the AddAddress screen. doInBackground URL-encodes the request XML
 * as UTF-8 and posts it, then decodes and logs the reply under the screen's TAG and parses it with
 * parseAddAddressResponse. onResult shows a success toast only when AddAddress.CheckResult accepts
 * the response.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ResponseWrapper;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 保存收货地址
 */
class SaveAddressTask extends ProgressAsyncTask {
	
	final AddAddress addAddress;
	
	public SaveAddressTask(AddAddress addAddress, Context context) {
		super(context);
		this.addAddress = addAddress;
	}
	
	@Override
	public void onResult(Object result) {
		ResponseWrapper response = (ResponseWrapper) result;
		if (addAddress.CheckResult(response)) {
			addAddress.showToast("收货地址保存成功");
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		String rs = null;
		try {
			// params[0] must be a String, because it is cast before being encoded.
			rs = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService", URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String respText = URLDecoder.decode(rs);
		LogUtil.error(addAddress.TAG, "onResponse>" + respText);
		return ResponseXmlParser.parseAddAddressResponse(IoUtil.toStream(respText));
	}
}
