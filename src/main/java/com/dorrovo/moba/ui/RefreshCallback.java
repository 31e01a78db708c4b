package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class RefreshCallback implements ResultCallback {

    final Tab_3Module module;

    RefreshCallback(Tab_3Module module) {
        this.module = module;
    }

    @Override
    public void onResult(Object arg0, Object arg1) {
        module.showShareDialog();
    }

}
