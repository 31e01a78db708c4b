// Stand-in for the payment report service: the report of a checked payment is written to the log.
package com.dorrovo.payment;

import android.util.Log;

public final class PaymentReporter {

	private PaymentReporter() {
	}

	/** Called on a background thread (PayResultThread). */
	public static void report(String orderNo, String price, String code) {
		Log.i("PaymentReporter", "payment report: order " + orderNo + ", price " + price + ", code " + code);
	}
}
