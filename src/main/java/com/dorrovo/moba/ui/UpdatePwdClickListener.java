/*
 * Opens the UpdatePwd screen when the bound view is clicked, through the module's
 * startActivity(context, class) overload.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class UpdatePwdClickListener implements android.view.View.OnClickListener {

    final Tab_5Module module;

    UpdatePwdClickListener(Tab_5Module module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        module.startActivity(module, UpdatePwd.class);
    }
}
