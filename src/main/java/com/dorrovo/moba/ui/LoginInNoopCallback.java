/*
 * ResultCallback for LoginIn whose onResult ignores its arguments and does nothing.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

/**
 * 登录页面的noop回调
 */
class LoginInNoopCallback implements ResultCallback {
	final LoginIn loginIn;
	
	LoginInNoopCallback(LoginIn loginIn) {
		this.loginIn = loginIn;
	}
	
	@Override
	public void onResult(Object result, Object target) {

	}
}
