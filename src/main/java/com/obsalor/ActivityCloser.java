/*
 * Finishes the TestActivity given at construction as soon as any result arrives, ignoring both
 * arguments.
 */
package com.obsalor;

import com.dorrovo.moba.custom_control.ResultCallback;

class ActivityCloser implements ResultCallback{
	final TestActivity activity;
	ActivityCloser(TestActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onResult(Object obj, Object extra) {
		activity.finish();
	}
}
