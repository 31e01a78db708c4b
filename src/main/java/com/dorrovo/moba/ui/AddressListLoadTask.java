/*
 * Handles the reply to an address change such as a delete. doInBackground UTF-8 URL-encodes and
 * posts the request, URL-decodes the reply and parses it. When the screen's CheckResult accepts
 * the result, onResult builds a GetAllAddressReq for the current user and starts an
 * AddressInfoTask with its XML, so the list is reloaded from the server.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.HpInfoResponse;
import com.dorrovo.moba.request.GetAllAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;
import com.dorrovo.toolutil.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class AddressListLoadTask extends ProgressAsyncTask {
	final AddressList addressList;

	public AddressListLoadTask(AddressList addressList,
			Context context) {
		super(context);
		this.addressList = addressList;
	}

	@Override
	public void onResult(Object result) {
		HpInfoResponse hpInfoResponse = (HpInfoResponse) result;
		if (addressList.CheckResult(hpInfoResponse)) {
			LogUtil.error(addressList.TAG, "准备获取收货地址列表>");
			// The uid is numeric; prefixing an empty string turns it into the string form the
			// request constructor takes.
			GetAllAddressReq req = new GetAllAddressReq(""
					+ UpdateManager.getSingleton()
							.getChecker(addressList).getUserInfo().uid);

			RequestMessage requestMessage = new RequestMessage();
			requestMessage.setBody(req);
			// The body must be set before buildMessage, and buildMessage must run before toXml,
			// which produces the string the next task posts.
			requestMessage.buildMessage("GetAllAddressReq");
			// context is inherited from the task base class and is reused so the follow-up load
			// runs on the same screen.
			new AddressInfoTask(addressList, context)
					.execute(requestMessage.toXml());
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
		LogUtil.error(addressList.TAG, "onResponse>" + responseString);
		return ResponseXmlParser.parseDelAddressResponse(IoUtil
				.toStream(responseString));
	}
}
