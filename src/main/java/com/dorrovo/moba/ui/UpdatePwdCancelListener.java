/*
 * Click handler that closes the password change screen without sending anything.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class UpdatePwdCancelListener implements View.OnClickListener {
	final UpdatePwd	pwd;

	UpdatePwdCancelListener(UpdatePwd pwd) {
		this.pwd = pwd;
	}

	@Override
	public void onClick(View v) {
		pwd.finish();
	}
}
