/*
 * Fetches history orders in the background and merges them into the list screen's shared state:
 * orders, page, totalCount, totalPages and the adapter. With refresh set to 1 the old orders are
 * replaced; otherwise the new ones are appended. After each load that passes CheckResult, it
 * starts a HistoryOrderRefreshTask to end the pull-to-refresh indicator and stamps the
 * last-updated label with the current time.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.AdvertResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

class HistoryOrderLoadTask extends ProgressAsyncTask {
	final WHistoryOrderList	list;
	/**
	 * A value of 1 clears orders and resets page to 1 before adding; any other value appends.
	 */
	int											refresh;

	public HistoryOrderLoadTask(WHistoryOrderList list, Context context, int refresh) {
		super(context);
		this.list = list;

		this.refresh = refresh;
	}

	@Override
	public void onResult(Object obj) {
		AdvertResponse response = (AdvertResponse) obj;
		if (list.CheckResult(response)) {
			if (refresh == 1) {
				list.orders.clear();
				list.page = 1;
			}

			list.orders.addAll(response.getItems());
			list.adapter.notifyDataSetChanged();

			if (!TextUtils.isEmpty(response.getTitle())) {
				// The reply's title holds the total order count and is only read when it is
				// non-empty.
				list.totalCount = Integer.parseInt(response.getTitle());
				try {
					// Ceiling division: 61 orders with pageSize 30 gives (61 + 29) / 30 = 3 pages.
					list.totalPages = (list.totalCount + list.pageSize - 1) / list.pageSize;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			new HistoryOrderRefreshTask(list, context).execute(new String[] { "" });

			SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
			String mLastUpdateTime = dateFormat.format(new Date());
			// 更新刷新时间
			list.listView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(mLastUpdateTime);
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String result = null;
		try {
			// The request XML is URL-encoded as UTF-8 before posting, and the reply is URL-decoded
			// before parsing.
			result = HttpUtil.postCompressed("http://shop.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		result = URLDecoder.decode(result);
		LogUtil.error(list.TAG, "onResponse>" + result);

		return ResponseXmlParser.parseHistoryOrderListResponse(IoUtil.toStream(result));
	}
}
