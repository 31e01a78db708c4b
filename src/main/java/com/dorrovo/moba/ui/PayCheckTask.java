/*
 * Checks a payment with the server in the background. On a passing reply, it reports the payment
 * on a separate thread, sets result code 0 and closes the Pay screen. On a failing reply, it
 * requests the pay order again with code "1" and the current time.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.DistrictResponse;
import com.dorrovo.toolutil.DensityUtil;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class PayCheckTask extends ProgressAsyncTask {
	final Pay pay;

	public PayCheckTask(Pay order , Context ctx) {
		super(ctx);
		this.pay = order;
	}

	@Override
	public void onResult(Object in) {
		DistrictResponse response = (DistrictResponse) in;
		if (pay.CheckResult(response)) {
			PayResultThread thread = new PayResultThread(this);
			// start does not block, so finishing the screen right after does not wait for the
			// report.
			thread.start();
			pay.setResult(0);
			pay.finish();
		} else {
			pay.requestPayOrder("1" , DensityUtil.now());
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String resp;
		try {
			resp = HttpUtil.postCompressed("http://server.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			resp = null;
		}
		String respd = URLDecoder.decode(resp);
		LogUtil.error(pay.TAG, "onResponse>" + respd);
		InputStream is = IoUtil.toStream(respd);

		Object info = ResponseXmlParser.parseBaseResponse(is);
		return info;
	}
}
