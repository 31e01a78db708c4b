/*
 * Does no network work: doInBackground returns an empty string, and onResult then calls
 * onRefreshComplete on the list's pull-to-refresh view. PayOrderListLoadTask starts this task
 * after merging a page, which ends the refresh indicator.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.LogUtil;

class PayOrderListRefreshTask extends ProgressAsyncTask{
	final WPayOrderList list;
	public PayOrderListRefreshTask(WPayOrderList list,Context context){
		super(context);
		this.list=list;
	}
	
	public String refreshData(String... params) {
		return "";
	}
	
	@Override
	public void onResult(Object result) {
		onRefreshDone((String)result);
	}
	
	public void onRefreshDone(String result) {
		try {
			LogUtil.errorForClass(getClass(), "刷新完成");
			list.listView.onRefreshComplete();
		}catch(Exception e) {
            e.printStackTrace();
		}
    }

	@Override
	public Object doInBackground(Object[] params) {
		return refreshData((String[]) params);
	}

}
