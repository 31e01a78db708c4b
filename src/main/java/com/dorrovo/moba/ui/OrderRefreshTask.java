/*
 * Ends the order list's pull-to-refresh state. doInBackground returns the string from
 * fetchRefreshData, and onResult passes it to onRefreshFinished, which logs and calls
 * onRefreshComplete on the list view.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.LogUtil;

class OrderRefreshTask extends ProgressAsyncTask
{
	final WReceiveOrderList orderList;
	public OrderRefreshTask(WReceiveOrderList orderList, Context c)
	{
		super(c);
		this.orderList = orderList;
	}
	public String fetchRefreshData(String... params)
	{
		return "";
	}

	@Override
	public void onResult(Object result)
	{
		onRefreshFinished((String) result);
	}

	public void onRefreshFinished(String result)
	{
		try
		{
			LogUtil.errorForClass(getClass(), "刷新完成");
			// Any exception from the list view is printed and swallowed, so finishing the refresh
			// cannot throw out of the callback.
			orderList.listView.onRefreshComplete();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public Object doInBackground(Object[] params)
	{
		return fetchRefreshData((String[]) params);
	}
}
