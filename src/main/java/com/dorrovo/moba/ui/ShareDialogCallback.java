/*
 * A callback that opens the module's share dialog on any result and ignores both arguments.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class ShareDialogCallback implements ResultCallback {

    final Tab_3Module module;

    ShareDialogCallback(Tab_3Module module) {
        this.module = module;
    }

    @Override
    public void onResult(Object result, Object param) {
        module.showShareDialog();
    }

}
