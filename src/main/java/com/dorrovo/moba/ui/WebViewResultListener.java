/*
 * On a sliding-finish event, sets the BaseWebView's result to 0 when needReload is set and 1
 * otherwise, then finishes it without overriding the transition animation.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.SildingFinishListener;

class WebViewResultListener implements SildingFinishListener {
    final BaseWebView hostWebView;

    WebViewResultListener(BaseWebView view) {
        this.hostWebView = view;
    }

    @Override
    public void onFinish() {
        if (this.hostWebView.needReload) {
            this.hostWebView.setResult(0);
        } else {
            this.hostWebView.setResult(1);
        }
        this.hostWebView.finish();
    }
}
