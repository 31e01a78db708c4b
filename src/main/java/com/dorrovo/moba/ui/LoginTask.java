/*
 * Performs the final login request and, on success, persists the session and closes LoginIn.
 * doInBackground posts the request XML without encoding it, then decodes, logs and parses the
 * reply into a LoginResponse. onResult dismisses the loading dialog if one exists. On success it
 * stores the auto-login flag, name, password, uid and token in AppConfig.limonStore and registers
 * the response with UpdateManager; on failure it sets auto-login to false.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.LoginResponse;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class LoginTask extends ProgressAsyncTask {
	
	final LoginIn loginIn;
	
	public LoginTask(LoginIn loginIn, Context context) {
		super(context);
		this.loginIn = loginIn;
	}
	
	@Override
	public void onResult(Object result) {
		LoginResponse loginResult = (LoginResponse) result;
		if (loginIn.progressBarDialog != null) {
			loginIn.progressBarDialog.dismiss();
		}
		if (loginIn.CheckResult(loginResult)) {
			AppConfig.debugMode = true;
			AppConfig.limonStore.put(AppConfig.autoLoginKey, "true",context);
			AppConfig.limonStore.put(AppConfig.nameKey, loginIn.usernameEdit.getText()
					.toString(),context);
			AppConfig.limonStore.put(AppConfig.pwdKey, loginIn.passwordEdit
					.getText().toString(),context);
			AppConfig.limonStore.put(AppConfig.uidKey,
					loginResult.getUserInfo().uid + "",context);
			String bbsItem = loginResult.getUserInfo().token;
			AppConfig.limonStore.put(AppConfig.bbsKey, bbsItem,context);
			UpdateManager.getSingleton().setChecker(loginResult);
			// A uid of 0 is skipped. For any other uid, the JPush alias "app" followed by the uid
			// (app42 for uid 42) is set through message 1001.
			if (UpdateManager.getSingleton().getChecker(loginIn).getUserInfo().uid != 0) {
				loginIn.handler.sendMessage(
						loginIn.handler.obtainMessage(1001,
								"app"
										+ UpdateManager.getSingleton()
										.getChecker(loginIn)
										.getUserInfo().uid));
			}
			loginIn.hideSoftInputFromWindow();
			loginIn.finish();
		} else {
			AppConfig.limonStore.put(AppConfig.autoLoginKey, "false",context);
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		String rs = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService", (String) params[0]);
		String respText = URLDecoder.decode(rs);
		LogUtil.error("Login", "onResponse>" + respText);
		LoginResponse loginResp = ResponseXmlParser.parseUserInfoResponse(IoUtil.toStream(respText));
		// CheckResult runs here on the worker thread as well as later in onResult.
		if (loginIn.CheckResult(loginResp)) {
			loginIn.quickLogin(loginIn.phoneNumber);
		}
		return loginResp;
	}
}
