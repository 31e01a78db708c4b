/*
 * OK-button handler for WebViewUI.showExitDialog: it dismisses the dialog, runs resetState, then
 * calls exitApp, which shows the home screen and ends the process.
 */
package com.dorrovo.moba.ui.webview;

import android.content.DialogInterface;

class WebViewUIReloginListener implements DialogInterface.OnClickListener {
    final WebViewUI webViewUi;

    WebViewUIReloginListener(WebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.webViewUi.resetState();
        this.webViewUi.exitApp(this.webViewUi);
    }
}
