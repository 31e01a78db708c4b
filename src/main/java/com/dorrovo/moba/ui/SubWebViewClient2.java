/*
 * A WebViewClient with default behaviour that only keeps a WebGoodsInfoNor reference.
 */
package com.dorrovo.moba.ui;

import android.webkit.WebViewClient;

/**
 * 商品详情页弹出窗口的WebViewClient
 */
class SubWebViewClient2 extends WebViewClient {
	final WebGoodsInfoNor goodsNor;

	SubWebViewClient2(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}
}
