/*
 * Opens the WReceiveOrderList screen when the bound view is clicked, through the module's
 * startActivity(context, class) overload.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class ReceiveOrderClickListener implements android.view.View.OnClickListener {

    final Tab_5Module module;

    ReceiveOrderClickListener(Tab_5Module module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        module.startActivity(module, WReceiveOrderList.class);
    }
}
