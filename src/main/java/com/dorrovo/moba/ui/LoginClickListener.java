/*
 * Click handler that passes the current username and password field texts to Login.onVerifyResult.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final Login login;
	
	LoginClickListener(Login login) {
		this.login = login;
	}
	
	@Override
	public void onClick(View v) {
		login.onVerifyResult(login.usernameEdit.getText().toString(),
				login.passwordEdit.getText().toString());
	}
}
