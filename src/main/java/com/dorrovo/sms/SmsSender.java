// Stand-in for the SMS gateway: no text message is sent; the message with the check code is
// written to the log, where the user can read the code.
package com.dorrovo.sms;

import android.util.Log;

public final class SmsSender {

	private SmsSender() {
	}

	/** Called off the main thread (SendCheckCodeTask); true = sent. */
	public static boolean sendCheckCode(String phone, String code) {
		Log.i("SmsSender", "SMS to " + phone + ": your check code is " + code);
		return true;
	}
}
