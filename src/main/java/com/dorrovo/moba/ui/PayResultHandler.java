/*
 * Handles results from the Alipay worker runnables on the thread that created this handler.
 * Message 1 carries a payment result string, message 2 an account-check boolean, and other codes
 * are ignored.
 */
package com.dorrovo.moba.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.PayResult;
import com.dorrovo.toolutil.DensityUtil;

class PayResultHandler extends Handler {
	final Pay pay;

	PayResultHandler(Pay pay) {
		this.pay = pay;
	}

	@SuppressWarnings("unused")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResult();

			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(pay.mContext, "\u652f\u4ed8\u6210\u529f,\u8bf7\u7a0d\u5019..", Toast.LENGTH_SHORT).show();
				// Only a confirmed success requests the pay order again with code "1"; pending and
				// failed statuses only show a toast.
				pay.requestPayOrder("1" , DensityUtil.now());
			} else {
				// "8000"代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(pay.mContext, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值就判断为支付失败
					Toast.makeText(pay.mContext, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();

				}
			}
			break;
		}
			case 2: {
				// msg.obj is appended to the text, so the boolean shows as true or false.
				Toast.makeText(pay.mContext, "\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
				default:
					break;
			}
		}
	}
