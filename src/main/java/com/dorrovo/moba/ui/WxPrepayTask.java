/*
 * Requests a WeChat Pay prepay order in the background. On the UI thread, it hands the parsed
 * reply to the Pay screen, which builds and sends the pay request. A progress dialog is shown in
 * onPreExecute and dismissed when the result arrives.
 */
package com.dorrovo.moba.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.bom2.nmwork.R;

import java.util.Map;

class WxPrepayTask extends AsyncTask<Void, Void, Map<String, String>> {
	final Pay pay;

	private ProgressDialog progressDialog;

	WxPrepayTask(Pay pay) {
		this.pay = pay;
	}

	protected Map<String, String> requestPrepay(Void[] notused) {
		try {
			String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
			// The price is multiplied by 100 and rounded, so "12.34" gives 1234. A price that does
			// not parse throws, is caught below, and makes the task return null.
			int total_fee = Math.round(100 * Float.parseFloat(pay.order.getPrice()));
			String entity = pay.buildPrepayEntity("" + total_fee , pay.order.getSubject());

			Log.e("wxpay" , entity);
			byte[] buf = net.sourceforge.simcpux.b.a(url, entity);
			String content = new String(buf);
			Log.e("wxpay" , content);
			Map<String, String> xml = pay.parseXml(content);
			return xml;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onPrepayReceived(Map<String, String> result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		try {
			// When the request failed, result is null, the exception is caught here, and no pay
			// request is sent.
			pay.signLog.append("prepay_id\n" + result.get("prepay_id") + "\n\n");

			pay.prepayParams = result;
			pay.buildPayReq();
			pay.sendPayReq();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Map<String, String> doInBackground(Void[] params) {
		return this.requestPrepay(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Map<String, String> result) {
		this.onPrepayReceived(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(pay.mContext, pay.getString(R.string.app_tip),
				pay.getString(R.string.getting_prepayid));

	}
}
