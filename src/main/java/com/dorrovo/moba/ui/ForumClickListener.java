/*
 * Loads a fixed forum page into the Tab_4Module web view whenever the callback fires, replacing
 * the current page; both arguments are ignored.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class ForumClickListener implements ResultCallback {

    final Tab_4Module module;

    ForumClickListener(Tab_4Module module) {
        this.module = module;
    }

    @Override
    public void onResult(Object item, Object data) {
        module.mWebView.loadUrl("http://shop.example:9200/bbs/forum.php");
    }
}
