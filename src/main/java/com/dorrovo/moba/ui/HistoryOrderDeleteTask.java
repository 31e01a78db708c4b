/*
 * Posts a delete-order request in the background and parses the reply. When the list's CheckResult
 * passes, it shows a toast and starts a HistoryOrderLoadTask with refresh 1, so the history list
 * reloads from the start. That reload asks for page "1" with "30" items for the current user's
 * uid.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ShopAddressResponse;
import com.dorrovo.moba.request.GetHistoryOrderRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class HistoryOrderDeleteTask extends ProgressAsyncTask {
	final WHistoryOrderList	list;

	public HistoryOrderDeleteTask(WHistoryOrderList list, Context context) {
		super(context);
		this.list = list;
	}

	@Override
	public void onResult(Object obj) {
		ShopAddressResponse response = (ShopAddressResponse) obj;
		// CheckResult alone decides success; on failure this task does nothing more.
		if (list.CheckResult(response)) {
			list.showToast("删除成功");
			GetHistoryOrderRequest orderRequest = new GetHistoryOrderRequest(UpdateManager.getSingleton()
					.getChecker(list).getUserInfo().uid
					+ "", "1", "30");

			RequestMessage msg = new RequestMessage();
			msg.setBody(orderRequest);
			msg.buildMessage("GetHistoryOrderReq");

			new HistoryOrderLoadTask(list, context, 1).execute(msg.toXml());
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		// params[0] is the request XML, posted without URL-encoding. The reply is URL-decoded and
		// logged before it is parsed.
		String result = HttpUtil.postCompressed("http://shop.example:80/app/HttpService", (String) params[0]);
		result = URLDecoder.decode(result);
		LogUtil.error(list.TAG, "onResponse>" + result);

		return ResponseXmlParser.parseDelOrderResponse(IoUtil.toStream(result));
	}
}
