/*
 * Title bar callback that finishes the activity it was built with whenever it is called, ignoring
 * both the sender and the value.
 */
package com.dorrovo.moba.titlebar;

import android.app.Activity;

import com.dorrovo.moba.custom_control.ResultCallback;

class FinishActivityListener implements ResultCallback
{
	final CustomTitleBar titleBar;
	final Activity activity;

	FinishActivityListener(CustomTitleBar titleBar, Activity activity)
	{
		this.titleBar = titleBar;
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onResult(Object sender, Object value)
	{
		activity.finish();
	}
}
