/*
 * Routes the web page's link loads. Each page start stores its URL in the UI's currentPageUrl.
 * shouldOverrideUrlLoading returns true for every URL, so the WebView never loads a link on its
 * own. It opens tel:, mailto: and sms: links in the phone's apps, turns a URL ending in
 * "openFileChooser" into an image picker, and loads any other URL itself.
 */
package com.dorrovo.moba.ui.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovo.toolutil.LogUtil;

/**
 * WebViewUI的链接处理，记下当前页面地址
 */
class WebViewUIClient extends WebViewClient {
    final WebViewUI webViewUi;

    WebViewUIClient(WebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.webViewUi.currentPageUrl = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.error("webview", "shouldOverrideUrlLoading.url>" + url);
        if (url.startsWith("tel:")) {
            this.webViewUi.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else if (url.startsWith("mailto:")) {
            this.webViewUi.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } else if (url.startsWith("sms:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            intent.putExtra("sms_body", "");
            this.webViewUi.startActivity(intent);
        } else if (url.endsWith("openFileChooser")) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            // The picked image comes back to the UI's result callback under request code 1.
            this.webViewUi.startActivityForResult(Intent.createChooser(i, "Image Browser"), 1);
        } else {
            // Loading here, rather than returning false, sends the UI's extraHeaders with every
            // followed link.
            view.loadUrl(url, this.webViewUi.extraHeaders);
        }
        return true;
    }
}
