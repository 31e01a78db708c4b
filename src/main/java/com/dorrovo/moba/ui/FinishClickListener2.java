/*
 * Closes the Tab_4Module activity whenever the callback fires; both arguments are ignored.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class FinishClickListener2 implements ResultCallback {

    final Tab_4Module module;

    FinishClickListener2(Tab_4Module module) {
        this.module = module;
    }

    @Override
    public void onResult(Object arg0, Object arg1) {
        module.finish();
    }

}
