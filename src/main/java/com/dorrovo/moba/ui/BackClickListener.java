/*
 * Steps the Tab_4Module web view back one page when the callback fires and ignores both arguments;
 * with no history it does nothing.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class BackClickListener implements ResultCallback {

    final Tab_4Module module;

    BackClickListener(Tab_4Module module) {
        this.module = module;
    }

    @Override
    public void onResult(Object item, Object data) {
        if (module.mWebView.canGoBack())
            module.mWebView.goBack();
    }

}
