/*
 * Runs JPush alias and tag updates for the LoginIn screen on the handler's thread. Message 1001
 * carries an alias string and passes it with null tags; 1002 carries a tag set and passes it with
 * a null alias. Each passes a LoginIn callback that can post the same message again after a
 * timeout.
 */
package com.dorrovo.moba.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

class LoginAliasHandler extends Handler {
	
	final LoginIn loginIn;
	
	LoginAliasHandler(LoginIn loginIn) {
		this.loginIn = loginIn;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			switch (msg.what) {
				case 1001:
					Log.d("Login", "Set alias in handler.");
					JPushInterface.setAliasAndTags(
							loginIn.getApplicationContext(),
							(String) msg.obj, null, loginIn.loginAliasCallback);
					break;
				case 1002:
					Log.d("Login", "Set tags in handler.");
					JPushInterface.setAliasAndTags(
							loginIn.getApplicationContext(), null,
							(Set<String>) msg.obj, loginIn.loginTagsCallback);
					break;
				default:
					Log.i("Login", "Unhandled msg - " + msg.what);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
