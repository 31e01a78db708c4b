/*
 * ResultCallback that closes the LoginIn activity whenever a result arrives, ignoring both the
 * result and the target.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

/**
 * 登录回调
 */
class LoginInFinishCallback implements ResultCallback {
	final LoginIn loginIn;
	
	LoginInFinishCallback(LoginIn loginIn) {
		this.loginIn = loginIn;
	}
	
	@Override
	public void onResult(Object result, Object target) {
		loginIn.finish();
	}
}
