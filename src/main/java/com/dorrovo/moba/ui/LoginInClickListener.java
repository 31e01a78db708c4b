/*
 * Click handler that requests a verification code for the phone number typed into LoginIn's
 * username field.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class LoginInClickListener implements View.OnClickListener {
	final LoginIn loginIn;
	
	LoginInClickListener(LoginIn loginIn) {
		this.loginIn = loginIn;
	}
	
	@Override
	public void onClick(View v) {
		loginIn.getVerifyCode(loginIn.usernameEdit.getText().toString());
	}
}
