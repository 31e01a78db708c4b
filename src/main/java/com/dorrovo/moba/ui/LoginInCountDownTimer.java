/*
 * Same countdown as Login's, but on LoginIn's code button. Ticks disable the button and show the
 * remaining whole seconds, so 4500 ms shows as 4; onFinish restores the label and clicking.
 */
package com.dorrovo.moba.ui;

import android.os.CountDownTimer;

class LoginInCountDownTimer extends CountDownTimer {
	
	final LoginIn loginIn;
	
	public LoginInCountDownTimer(LoginIn loginIn, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.loginIn = loginIn;
	}
	
	@Override
	public void onFinish() {
		loginIn.getCodeButton.setText("获取验证码");
		loginIn.getCodeButton.setClickable(true);
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		loginIn.getCodeButton.setClickable(false);
		loginIn.getCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}
	
}
