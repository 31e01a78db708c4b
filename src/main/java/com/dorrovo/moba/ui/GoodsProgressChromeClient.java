/*
 * Drives the goods page title from web view loading. Each progress update shows a loading message
 * with the percentage. At 100 the title switches to the last title the page reported. Closing a
 * window cancels the page's login dialog.
 */
package com.dorrovo.moba.ui;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GoodsProgressChromeClient extends WebChromeClient {
	final WebGoodsInfoNor goodsNor;

	/**
	 * Starts empty, so a load that completes before any title is received leaves a blank title.
	 */
	String pageTitle = "";

	GoodsProgressChromeClient(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		goodsNor.setTitle("页面加载中，请稍候..." + newProgress + "%");

		// At 40 the title shows the loading text with 40%. At 100 that loading text is set first
		// and then immediately replaced by pageTitle.
		if (newProgress == 100) {
			goodsNor.setTitle(pageTitle);
		}

	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		pageTitle = title;
		super.onReceivedTitle(view, title);
	}

	public boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg) {

		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);

	}

	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
		System.out.println("onCloseWindow被调用了。。。");
		goodsNor.loginDialog.cancel();
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

}
