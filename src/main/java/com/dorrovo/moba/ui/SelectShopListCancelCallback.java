/*
 * Result callback that finishes the shop list screen, ignoring both of the arguments it is given.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class SelectShopListCancelCallback implements ResultCallback {

    final SelectShopList list;

    SelectShopListCancelCallback(SelectShopList list) {
        this.list = list;
    }

    @Override
    public void onResult(Object resultObj,Object viewObj) {
        list.finish();
    }
}
