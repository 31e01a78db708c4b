/*
 * Routes link clicks in the WebInfo web view. tel, mailto and sms links open system apps, and a
 * URL ending in openFileChooser opens an image picker. Every other link reloads with webInfo.maps
 * as extra headers.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovo.toolutil.LogUtil;

/**
 * WebInfo的链接处理
 */
class WebInfoViewClient extends WebViewClient {
	final WebInfo webInfo;

	WebInfoViewClient(WebInfo webInfo) {
		this.webInfo = webInfo;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtil.error(webInfo.TAG, "shouldOverrideUrlLoading.url>" + url);
		if (url.startsWith("tel:")) {
			webInfo.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
		} else if (url.startsWith("mailto:")) {
			webInfo.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
		} else if (url.startsWith("sms:")) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
			intent.putExtra("sms_body", "");
			webInfo.startActivity(intent);
		} else if (url.endsWith("openFileChooser")) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			// Request code 1 returns the picked image to webInfo's onActivityResult.
			webInfo.startActivityForResult(Intent.createChooser(i, "Image Browser"), 1);
		} else {
			view.loadUrl(url, webInfo.maps);
		}
		// True stops the WebView from loading the URL itself.
		return true;
	}
}
