/*
 * Closes a BaseWebView page whenever the callback fires, ignoring its arguments. It sets result
 * code 0 when needReload is set and 1 otherwise, then finishes with a right slide-out exit
 * animation, the same steps as a closepage link.
 */
package com.dorrovo.moba.ui;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.ResultCallback;

class WebViewCloseListener implements ResultCallback {
    final BaseWebView hostWebView;

    WebViewCloseListener(BaseWebView view) {
        this.hostWebView = view;
    }

    @Override
    public void onResult(Object result, Object param) {
        if (this.hostWebView.needReload) {
            this.hostWebView.setResult(0);
        } else {
            this.hostWebView.setResult(1);
        }
        this.hostWebView.finish();
        this.hostWebView.overridePendingTransition(0, R.anim.base_slide_right_out);
    }
}
