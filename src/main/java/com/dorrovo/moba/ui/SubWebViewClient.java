/*
 * A WebViewClient with default behaviour that only keeps a WebGoodsInfo reference.
 */
package com.dorrovo.moba.ui;

import android.webkit.WebViewClient;

/**
 * 活动页弹出窗口的WebViewClient
 */
class SubWebViewClient extends WebViewClient
{
	final WebGoodsInfo activity;
	SubWebViewClient(WebGoodsInfo activity)
	{
		this.activity = activity;
	}
}
