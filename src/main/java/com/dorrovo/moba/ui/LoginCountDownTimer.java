/*
 * Drives the resend countdown on Login's code button. Each tick disables the button and shows the
 * whole seconds left; finishing restores the original label and makes it clickable again.
 */
package com.dorrovo.moba.ui;

import android.os.CountDownTimer;

class LoginCountDownTimer extends CountDownTimer {
	final Login login;
	
	public LoginCountDownTimer(Login login, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.login = login;
	}
	
	@Override
	public void onFinish() {
		login.getCodeButton.setText("获取验证码");
		login.getCodeButton.setClickable(true);
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		login.getCodeButton.setClickable(false);
		// Integer division, so 59999 ms left shows as 59.
		login.getCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}
	
}
