/*
 * Handles links and page ends in the Tab_4Module web view. After each page loads, the title bar is
 * set from the page URL. tel, mailto and sms links open system apps, and every other link reloads
 * in the same view.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovo.toolutil.LogUtil;

/**
 * 圈子页的链接处理，页面加载完后按地址设置标题
 */
class AndroidWebViewClient extends WebViewClient {

    final Tab_4Module module;

    AndroidWebViewClient(Tab_4Module module) {
        this.module = module;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        module.setTitleBar(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The cookie string for the clicked URL is stored on the module before the link is
        // handled.
        module.cookiestr = module.cookieManager.getCookie(url);
        LogUtil.error(module.TAG, "shouldOverrideUrlLoading.url>" + url);
        if (url.startsWith("tel:")) {
            module.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else if (url.startsWith("mailto:")) {
            module.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } else if (url.startsWith("sms:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            intent.putExtra("sms_body", "");
            module.startActivity(intent);
        } else {
            // Uses module.maps as extra HTTP request headers for the load.
            view.loadUrl(url, module.maps);
        }
        // Returning true tells the WebView that the link is handled here, so it does not load it
        // on its own.
        return true;
    }
}
