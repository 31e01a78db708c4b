/*
 * ResultCallback for the Login screen whose onResult has an empty body, so results cause no
 * action.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class LoginDialogCallback implements ResultCallback {
	final Login login;
	
	LoginDialogCallback(Login login) {
		this.login = login;
	}
	
	@Override
	public void onResult(Object result, Object target) {
	}
}
