/*
 * Routes link clicks in the Tab_3Module web view. tel, mailto and sms links open system apps, and
 * a URL ending in openFileChooser opens an image picker. Every other link reloads in place. Unlike
 * the tab-4 and goods-detail clients, it stores no cookie.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovo.toolutil.LogUtil;

/**
 * 社区页的链接处理
 */
class WebClientImpl extends WebViewClient {

    final Tab_3Module module;

    WebClientImpl(Tab_3Module module) {
        this.module = module;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.error(module.TAG, "shouldOverrideUrlLoading.url>" + url);
        if (url.startsWith("tel:")) {
            module.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else if (url.startsWith("mailto:")) {
            module.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } else if (url.startsWith("sms:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            intent.putExtra("sms_body", "");
            module.startActivity(intent);
        } else if (url.endsWith("openFileChooser")) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            // Request code 1 returns the picked image to the module's onActivityResult.
            module.startActivityForResult(Intent.createChooser(i, "Image Browser"), 1);
        } else {
            // Uses module.extras, not a field named maps, as extra HTTP headers for the reload.
            view.loadUrl(url, module.extras);
        }
        // True means the WebView never loads the URL on its own.
        return true;
    }
}
