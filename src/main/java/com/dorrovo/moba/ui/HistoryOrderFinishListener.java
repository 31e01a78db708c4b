/*
 * Result callback that just finishes the history order list screen, whatever result or info it
 * gets.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class HistoryOrderFinishListener implements ResultCallback {
	final WHistoryOrderList	list;

	HistoryOrderFinishListener(WHistoryOrderList list) {
		this.list = list;
	}

	@Override
	public void onResult(Object obj, Object info) {
		list.finish();
	}
}
