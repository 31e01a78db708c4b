/*
 * Retries loading the person info when the bound view is clicked. With no network it shows the
 * module's error layout; otherwise it starts loadPersonInfo and hides the layout.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.toolutil.DeviceInfoUtil;

class ToggleClickListener implements android.view.View.OnClickListener {

    final Tab_5Module module;

    ToggleClickListener(Tab_5Module module) {
        this.module = module;
    }

    @Override
    public void onClick(View view) {
        if (!DeviceInfoUtil.isNetworkAvailable(module)) {
            module.errorLayout.setVisibility(View.VISIBLE);
        } else {
            // The error layout is hidden only after the load has been started.
            module.loadPersonInfo();
            module.errorLayout.setVisibility(View.GONE);
        }
    }
}
