/*
 * Routes link clicks in the WebGoodsInfoNor web view. tel, mailto and sms links go to system apps,
 * and a URL ending in openFileChooser opens an image picker. Every other link reloads in place
 * with goodsNor.maps as extra headers, after the URL's cookie is stored on goodsNor.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovo.toolutil.LogUtil;

/**
 * 商品详情页的链接处理
 */
class MainWebViewClient2 extends WebViewClient {
	final WebGoodsInfoNor goodsNor;

	MainWebViewClient2(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		goodsNor.cookiestr = goodsNor.cookieManager.getCookie(url);
		LogUtil.error(goodsNor.TAG, "shouldOverrideUrlLoading.url>" + url);
		if (url.startsWith("tel:")) {
			goodsNor.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
		} else if (url.startsWith("mailto:")) {
			goodsNor.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
		} else if (url.startsWith("sms:")) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
			intent.putExtra("sms_body", "");
			goodsNor.startActivity(intent);
		} else if (url.endsWith("openFileChooser")) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			// Request code 1 returns the picked image to goodsNor's onActivityResult.
			goodsNor.startActivityForResult(Intent.createChooser(i, "Image Browser"), 1);
		} else {
			view.loadUrl(url, goodsNor.maps);
		}
		// True keeps the WebView from loading the URL itself.
		return true;
	}
}
