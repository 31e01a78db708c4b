/*
 * Sends a password change. It reads the old and new password fields, wraps them with the user's
 * uid in an UpdatePwdReq message and runs UpdatePwdTask on that XML.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.EditText;

import com.dorrovo.moba.request.UpdatePwdReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class UpdatePwdClickListener2 implements View.OnClickListener {
	final UpdatePwd		pwd;
	/**
	 * The screen supplies both fields when it builds the listener, and their text is read only at
	 * click time, so later edits are picked up.
	 */
	final EditText			oldPwdField;
	final EditText			newPwdField;

	UpdatePwdClickListener2(UpdatePwd pwd, EditText oldPwdField, EditText newPwdField) {
		this.pwd = pwd;
		this.oldPwdField = oldPwdField;
		this.newPwdField = newPwdField;
	}

	@Override
	public void onClick(View v) {
		UpdatePwdReq req = new UpdatePwdReq(UpdateManager.getSingleton().getChecker(pwd).getUserInfo().uid + "",
				oldPwdField.getText().toString(), newPwdField.getText().toString());

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("UpdatePwdReq");

		new UpdatePwdTask(pwd, pwd.mContext).execute(msg.toXml());
	}
}
