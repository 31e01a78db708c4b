/*
 * Saves a shop address and hands it back to the screen that opened AddShopAddress. doInBackground
 * URL-encodes the request string in params[0], posts it, URL-decodes and logs the reply, and
 * parses it into a ResponseWrapper. onResult runs the wrapper through the screen's CheckResult; on
 * success it copies the server code into the address id and finishes the screen with the address
 * attached.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.bean.ResponseWrapper;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class AddressSaveTask extends ProgressAsyncTask {

	final AddShopAddress address;

	public AddressSaveTask(AddShopAddress address, Context context) {
		super(context);
		this.address = address;
	}

	@Override
	public void onResult(Object result) {
		ResponseWrapper wrapper = (ResponseWrapper) result;
		if (address.CheckResult(wrapper)) {
			address.showToast("收货地址保存成功");
			// The id must be set before the address is serialized into the bundle below, so the
			// caller receives the server-assigned code.
			this.address.shopAddress.setId(wrapper.savedAddress.code);
			Intent shopAddressIntent = new Intent();
			Bundle shopAddressBundle = new Bundle();
			shopAddressBundle.putSerializable("INTENT_KEY_ADDRESS",
					address.shopAddress);
			shopAddressIntent.putExtras(shopAddressBundle);
			// The caller sees result code 0 together with the bundle; finish() then closes the
			// edit screen.
			address.setResult(0, shopAddressIntent);
			address.finish();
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
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			result = null;
		}
		// The reply arrives URL-encoded, so it is decoded before it is logged and parsed as XML.
		result = URLDecoder.decode(result);
		LogUtil.error(address.TAG, "onResponse>" + result);
		return ResponseXmlParser.parseSetShopAddressResponse(IoUtil
				.toStream(result));
	}
}
