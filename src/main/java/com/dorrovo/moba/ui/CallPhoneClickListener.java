/*
 * Passes a fixed phone number and the module's mContext to DeviceInfoUtil.callPhone when the bound
 * view is clicked.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.toolutil.DeviceInfoUtil;

class CallPhoneClickListener implements android.view.View.OnClickListener {

    final Tab_5Module module;


    CallPhoneClickListener(Tab_5Module module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        DeviceInfoUtil.callPhone(module.mContext, "010-55501234");
    }
}
