/*
 * Dialog callback that ignores its arguments and closes the feedback screen.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class FeedBackDismissListener implements ResultCallback {
	final FeedBack feedBack;

	FeedBackDismissListener(FeedBack feedBack) {
		this.feedBack = feedBack;
	}

	@Override
	public void onResult(Object result, Object obj) {
		this.feedBack.finish();
	}
}
