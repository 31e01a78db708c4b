/*
 * Receives JPush results for setting tags on the LoginIn screen; success and unknown codes are
 * only logged. On code 6002, which the log text treats as a timeout, it reposts message 1002 with
 * the same tag set to LoginIn's handler after 60 seconds, but only if TagUtil reports a
 * connection.
 */
package com.dorrovo.moba.ui;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;
import com.obsalor.TagUtil;

class LoginTagsCallback implements TagAliasCallback {
	final LoginIn loginIn;
	
	LoginTagsCallback(LoginIn loginIn) {
		this.loginIn = loginIn;
	}
	
	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		try {
			switch (code) {
				case 0:
					Log.i("Login", "Set tag and alias success");
					break;
				case 6002:
					Log.i("Login",
							"Failed to set alias and tags due to timeout. Try again after 60s.");
					if (TagUtil.isConnected(loginIn
							.getApplicationContext())) {
						loginIn.handler
								.sendMessageDelayed(
										loginIn.handler.obtainMessage(1002,
												tags), 1000 * 60);
					} else {
						Log.i("Login", "No network");
					}
					break;
				default:
					Log.e("Login", "Failed with errorCode = " + code);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
