/*
 * Sends the given code to the given phone through SmsSender on a background thread. onResult
 * parses the result's text as a boolean. "true" in any letter case starts LoginIn's countdown
 * timer and shows a sent toast; any other text shows a failure toast.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.sms.SmsSender;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.ToastUtil;

class SendCheckCodeTask extends ProgressAsyncTask {
	
	final LoginIn loginIn;
	
	private String phone;
	private String code;
	
	public SendCheckCodeTask(LoginIn loginIn, Context context, String phone, String code) {
		super(context);
		this.loginIn = loginIn;
		this.phone = phone;
		this.code = code;
	}
	
	@Override
	public void onResult(Object result) {
		if (Boolean.parseBoolean(result.toString())) {
			loginIn.countDownTimer.start();
			ToastUtil.showToast(loginIn, "验证码已发送");
		} else {
			ToastUtil.showToast(loginIn, "验证码发送失败");
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		return SmsSender.sendCheckCode(phone, code);
	}
}
