package com.dorrovo.moba.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.webview.JsScripts;
import com.dorrovo.toolutil.LogUtil;

class BaseWebViewClient extends WebViewClient {
    final BaseWebView hostWebView;

    BaseWebViewClient(BaseWebView view) {
        this.hostWebView = view;
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        // Sends the resend message, so the form data is posted again when the page is reloaded.
        resend.sendToTarget();
        super.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Ends the loading state that onPageStarted began.
        this.hostWebView.loadingDialog.dismiss();
        this.hostWebView.swipeRefresh.setRefreshing(false);
        // Runs four JsScripts strings in the finished page in a fixed order: the two title
        // scripts, then the two OS value scripts, the first of them built from "android".
        this.hostWebView.webView.loadUrl(JsScripts.getSetWebtitleScript());
        this.hostWebView.webView.loadUrl(JsScripts.getSetWebtitleCallScript());
        this.hostWebView.webView.loadUrl(JsScripts.getSetOsValueScript("android"));
        this.hostWebView.webView.loadUrl(JsScripts.getSetOsValueCallScript());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.hostWebView.loadingDialog.show();
        // Cleared at the start of every load; this class never sets it to anything else.
        this.hostWebView.currentUrl = "";
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.stopLoading();
        view.clearView();
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        System.out.println("onReceivedHttpAuthRequest");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.hostWebView.needReload = false;
        LogUtil.error(hostWebView.logTag, "url>>" + url);
        if (url.startsWith("tel:")) {
            this.hostWebView.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else if (url.startsWith("mailto:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.SENDTO", uri);
            this.hostWebView.startActivity(intent);
        } else if (url.startsWith("sms:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.SENDTO", uri);
            intent.putExtra("sms_body", "");
            this.hostWebView.startActivity(intent);
        } else if (url.endsWith("openFileChooser")) {
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("image/*");
            this.hostWebView.startActivityForResult(Intent.createChooser(i, "Image Browser"), 1);
        } else if (url.startsWith("login:") || url.startsWith("closeWebView")) {
            LogUtil.error(hostWebView.logTag, "url.custom>>" + url);
        } else if (url.startsWith("ios://")) {
            if (!url.contains("ios://takephoto")) {
                //移除协议头
                String temp = url.replace("ios://", "");
                LogUtil.error(hostWebView.logTag, "post.setUrl>>" + temp);
                if (temp.contains("_gobackrefresh=true")) {
                    this.hostWebView.needReload = true;
                }
                // With _target=self the page replaces the current one in this WebView; otherwise
                // it opens through openPage, except a page of exactly auth/login, which also loads
                // in place.
                if (temp.contains("_target=self")) {
                    String page = this.hostWebView.stripParams(temp);
                    this.hostWebView.webView.loadUrl(this.hostWebView.getString(R.string.tab_url_1) + page);
                } else {
                    String page = this.hostWebView.stripParams(temp);
                    if (page.equals("auth/login")) {
                        this.hostWebView.webView.loadUrl(this.hostWebView.getString(R.string.tab_url_1) + page);
                    } else {
                        this.hostWebView.openPage(this.hostWebView.getString(R.string.tab_url_1) + page, false);
                    }
                }
            }
        } else if (url.startsWith("loginok")) {
        } else if (url.startsWith("closepage")) {
            //关闭当前被传入webview
            if (this.hostWebView.needReload) {
                // Uses the same mapping as WebViewCloseListener and WebViewResultListener: 0 when
                // a refresh was requested, otherwise 1.
                this.hostWebView.setResult(0);
            } else {
                this.hostWebView.setResult(1);
            }
            this.hostWebView.finish();
            this.hostWebView.overridePendingTransition(0, R.anim.base_slide_right_out);
        } else {
            view.loadUrl(url);
        }
        // Always true, so the WebView never loads an intercepted URL itself; the branches above
        // decide everything, including ignoring the URL.
        return true;
    }
}
