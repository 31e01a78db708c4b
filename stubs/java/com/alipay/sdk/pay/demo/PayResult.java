// Stand-in for the Alipay demo's PayResult: parses the answer of PayTask.pay, a string of
// "key={value}" parts joined by ';' (resultStatus, memo, result).
package com.alipay.sdk.pay.demo;

import android.text.TextUtils;

public class PayResult {

	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			}
		}
	}

	/** The text between "key={" and the last "}". */
	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		int end = part.lastIndexOf("}");
		if (!part.startsWith(prefix) || end < prefix.length()) {
			return null;
		}
		return part.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
