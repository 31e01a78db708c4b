/*
 * Result callback that finishes the GoodsInfo activity and ignores both values it receives.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class GoodsInfoFinishListener implements
        ResultCallback {

    final GoodsInfo activity;

    GoodsInfoFinishListener(GoodsInfo info) {
        this.activity = info;
    }

    @Override
    public void onResult(Object first, Object second) {
        this.activity.finish();
    }
}
