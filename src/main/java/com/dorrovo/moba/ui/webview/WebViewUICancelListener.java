/*
 * Cancel-button handler for WebViewUI.showExitDialog: it only dismisses the dialog, leaving the
 * activity and its page as they were.
 */
package com.dorrovo.moba.ui.webview;

import android.content.DialogInterface;

class WebViewUICancelListener implements DialogInterface.OnClickListener {
    final WebViewUI webViewUi;

    WebViewUICancelListener(WebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
