package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class SelectShopListFinishCallback implements ResultCallback {

    final SelectShopList list;

    SelectShopListFinishCallback(SelectShopList slider) {
        this.list = slider;
    }

    @Override
    public void onResult(Object resultObj, Object viewObj) {
        list.finish();
    }
}
