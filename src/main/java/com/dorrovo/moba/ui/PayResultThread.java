/*
 * Reports the paid order's number, price and id from a background thread. Any Exception is printed
 * and swallowed so it does not escape the thread.
 */
package com.dorrovo.moba.ui;

class PayResultThread extends Thread {
	final PayCheckTask payCheckTask;

	PayResultThread(PayCheckTask task) {
		super();
		this.payCheckTask = task;
	}

	@Override
	public void run() {
		try {
			com.dorrovo.payment.PaymentReporter.report(payCheckTask.pay.order.getOrderNo(),
							payCheckTask.pay.order.getPrice(),
							payCheckTask.pay.order.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
