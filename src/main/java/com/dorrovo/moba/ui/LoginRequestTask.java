/*
 * First step of the verification-code login. doInBackground posts the URL-encoded check-code
 * request XML and parses the reply with parseSendCheckCodeResponse. When LoginIn.CheckResult
 * accepts it, onResult builds a LoginReq from the username and password fields plus the device and
 * subscriber ids. It wraps that as a LoginReq RequestMessage and starts LoginTask with its XML,
 * which performs the actual login.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.FavGoodsResponse;
import com.dorrovo.moba.request.LoginReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.toolutil.DeviceInfoUtil;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class LoginRequestTask extends ProgressAsyncTask {
	
	final LoginIn loginIn;
	
	public LoginRequestTask(LoginIn loginIn, Context context) {
		super(context);
		this.loginIn = loginIn;
	}
	
	@Override
	public void onResult(Object result) {
		
		FavGoodsResponse response = (FavGoodsResponse) result;
		if (loginIn.CheckResult(response)) {
			// The fields are read again here on the UI thread after the network round trip, so
			// they hold whatever the user has typed by then.
			LoginReq loginReq = new LoginReq(
					loginIn.usernameEdit.getText().toString(),
					loginIn.passwordEdit.getText().toString(),
					DeviceInfoUtil.getDeviceId2(loginIn.context),
					DeviceInfoUtil.getSubscriberId2(loginIn.context), "android");
			RequestMessage message = new RequestMessage();
			message.setBody(loginReq);
			message.buildMessage("LoginReq");
			new LoginTask(loginIn, context).execute(message
					.toXml());
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		String rs = null;
		try {
			rs = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService", URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String respText = URLDecoder.decode(rs);
		LogUtil.error("Login", "onResponse>" + respText);
		return ResponseXmlParser.parseSendCheckCodeResponse(IoUtil.toStream(respText));
	}
}
