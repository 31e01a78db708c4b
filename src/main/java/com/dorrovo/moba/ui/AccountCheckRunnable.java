/*
 * Asks the Alipay SDK on a worker thread whether an account exists, then hands the boolean to the
 * Pay screen's handler.
 */
package com.dorrovo.moba.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AccountCheckRunnable implements Runnable {
	final Pay pay;

	AccountCheckRunnable(Pay pay) {
		this.pay = pay;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask payTask = new PayTask(pay);
		// 调用查询接口，获取查询结果
		boolean isExist = payTask.checkAccountIfExist();
		Message msg = new Message();
		// Code 2 selects the branch of PayResultHandler that toasts this check result.
		msg.what = 2;
		msg.obj = isExist;
		pay.handler.sendMessage(msg);
	}
}
