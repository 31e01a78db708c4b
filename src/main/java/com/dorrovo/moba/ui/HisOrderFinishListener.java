/*
 * Result callback that finishes the HisOrderInfo activity and ignores both values it receives.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class HisOrderFinishListener implements
        ResultCallback {

    final HisOrderInfo activity;

    HisOrderFinishListener(HisOrderInfo info) {
        this.activity = info;
    }

    @Override
    public void onResult(Object first, Object second) {
        this.activity.finish();
    }
}
