/*
 * Runs an Alipay payment with the given order string on a worker thread, then posts the raw result
 * string to the Pay handler as message 1.
 */
package com.dorrovo.moba.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
	final Pay pay;
	final String payInfo;

	AlipayRunnable(Pay pay , String payInfo) {
		this.pay = pay;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(pay);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		pay.handler.sendMessage(msg);
	}
}
