/*
 * Cancels the loading dialog and answers any pending web file-upload callback with the activity's
 * current uri.
 */
package com.dorrovo.moba.ui;

import android.annotation.SuppressLint;
import android.view.View;

class WebGoodsLoadingCancelListener implements View.OnClickListener
{
	final WebGoodsInfo activity;
	WebGoodsLoadingCancelListener(WebGoodsInfo activity)
	{
		this.activity = activity;
	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v)
	{
		activity.loadingDialog.cancel();
		if (null != activity.mUploadMessage)
		{
			activity.mUploadMessage.onReceiveValue(activity.uri);
		}
		// Clearing the callback stops a later cancel from answering it a second time.
		activity.mUploadMessage = null;
	}
}
