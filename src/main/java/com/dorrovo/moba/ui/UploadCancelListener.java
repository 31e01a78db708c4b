/*
 * Finishes a pending web file upload when the bound view is clicked. It closes the loading dialog
 * and hands module.uri to the waiting upload callback. It then clears mUploadMessage so the
 * callback is answered once.
 */
package com.dorrovo.moba.ui;

import android.annotation.SuppressLint;
import android.view.View;

class UploadCancelListener implements android.view.View.OnClickListener {

    final Tab_4Module module;

    UploadCancelListener(Tab_4Module module) {
        this.module = module;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        module.loadingDialog.cancel();
        if (null != module.mUploadMessage)
            module.mUploadMessage.onReceiveValue(module.uri);
        module.mUploadMessage = null;
    }

}
