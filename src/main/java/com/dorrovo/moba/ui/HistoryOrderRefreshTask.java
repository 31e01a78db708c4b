/*
 * Runs a background step that does nothing but return an empty string. That result reaches
 * onRefreshDone, which stops the history list's pull-to-refresh indicator.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.LogUtil;

class HistoryOrderRefreshTask extends ProgressAsyncTask {
	final WHistoryOrderList	list;

	public HistoryOrderRefreshTask(WHistoryOrderList list, Context context) {
		super(context);
		this.list = list;
	}

	public String buildResult(String... params) {
		return "";
	}

	@Override
	public void onResult(Object obj) {
		onRefreshDone((String) obj);
	}

	@Override
	public Object doInBackground(Object[] params) {
		return buildResult((String[]) params);
	}

	public void onRefreshDone(String result) {
		try {
			LogUtil.errorForClass(getClass(), "刷新完成");

			// Any exception while completing the refresh is caught and only printed.
			list.listView.onRefreshComplete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
