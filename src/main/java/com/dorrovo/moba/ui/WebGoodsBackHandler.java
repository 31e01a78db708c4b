/*
 * Handles back navigation for the goods page. It steps back through the WebView's history and
 * closes the activity only when no earlier page remains.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class WebGoodsBackHandler implements ResultCallback
{
	final WebGoodsInfo activity;
	WebGoodsBackHandler(WebGoodsInfo activity)
	{
		this.activity = activity;
	}
	@Override
	public void onResult(Object result, Object newIndex)
	{
		if (activity.mWebView.canGoBack() == true)
		{
			activity.mWebView.goBack();// goBack()表示返回webView的上一页面
			// Forces a redraw after stepping back.
			activity.mWebView.invalidate();
		}
		else
		{
			activity.finish();
		}
	}
}
