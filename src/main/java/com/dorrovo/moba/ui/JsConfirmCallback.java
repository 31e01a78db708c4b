/*
 * Links a ConfirmDialog to a page's JavaScript confirm() call. Confirming or cancelling the dialog
 * settles the held JsResult, which lets the waiting script continue with true or false.
 */
package com.dorrovo.moba.ui;

import android.webkit.JsResult;

import com.dorrovo.moba.custom_control.ConfirmDialogCallback;

class JsConfirmCallback implements ConfirmDialogCallback {

    final WebChromeDialogClient owner;
    final JsResult result;

    JsConfirmCallback(WebChromeDialogClient webchromedialogclient,
                      JsResult jsresult) {
        owner = webchromedialogclient;
        result = jsresult;
    }

    @Override
    public void onConfirm() {
        result.confirm();

    }

    @Override
    public void onCancel() {
        result.cancel();
    }

}
