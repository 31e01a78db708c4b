// Stand-in for the Alipay SDK: there is no Alipay here, so nothing is ever paid. pay() answers
// as when the user cancels (status 6001) and checkAccountIfExist() finds no account.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	/** Runs on a worker thread in the callers; answers "resultStatus={..};memo={..};result={..}". */
	public String pay(String payInfo) {
		return "resultStatus={6001};memo={user cancelled};result={}";
	}

	public boolean checkAccountIfExist() {
		return false;
	}
}
