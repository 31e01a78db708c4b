/*
 * Closes the Tab_3Module activity whenever the callback fires; both arguments are ignored.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class FinishCallback2 implements ResultCallback {

    final Tab_3Module module;

    FinishCallback2(Tab_3Module module) {
        this.module = module;
    }

    @Override
    public void onResult(Object arg0, Object arg1) {
        module.finish();
    }

}
