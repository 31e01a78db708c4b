/*
 * Click handler that shows Login's loading dialog, then starts checkPhone with the username field
 * text. The dialog is created on first use and reused after that.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.custom_control.LoadingDialog;

class LoginProgressClickListener implements View.OnClickListener {
	final Login login;
	
	LoginProgressClickListener(Login login) {
		this.login = login;
	}
	
	@Override
	public void onClick(View v) {
		if (login.progressBarDialog == null) {
			login.progressBarDialog = new LoadingDialog(
					login);
		}
		login.progressBarDialog.show();
		login.checkPhone(login.usernameEdit
				.getText().toString());
	}
}
