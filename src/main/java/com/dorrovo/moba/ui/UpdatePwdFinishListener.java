/*
 * Result callback that finishes the password change screen, ignoring its arguments.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class UpdatePwdFinishListener implements ResultCallback {
	final UpdatePwd	pwd;

	UpdatePwdFinishListener(UpdatePwd pwd) {
		this.pwd = pwd;
	}

	@Override
	public void onResult(Object obj, Object info) {
		pwd.finish();
	}
}
