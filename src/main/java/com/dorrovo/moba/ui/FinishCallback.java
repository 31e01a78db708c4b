/*
 * Result callback that finishes the held Set activity, ignoring both arguments it receives.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class FinishCallback implements ResultCallback {

	final Set set;

	FinishCallback(Set set) {
		this.set = set;
	}

	@Override
	public void onResult(Object resultObj, Object viewObj) {
		set.finish();
	}
}
