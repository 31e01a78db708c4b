/*
 * Clears the saved login state when the bound view is clicked. It turns auto-login off and blanks
 * the stored name in AppConfig's store, then installs an empty LoginResponse with a fresh UserInfo
 * as the UpdateManager checker.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.bean.LoginResponse;
import com.dorrovo.moba.bean.UserInfo;


class LogoutClickListener2 implements android.view.View.OnClickListener {

    final Tab_5Module module;
    final MyApplication application;

    LogoutClickListener2(Tab_5Module module, MyApplication application) {
        this.module = module;
        this.application = application;
    }

    @Override
    public void onClick(View v) {
        AppConfig.limonStore.save(AppConfig.autoLoginKey, "false",
                module.mContext);
        AppConfig.limonStore.save(AppConfig.nameKey, "",
                module.mContext);
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setUserInfo(new UserInfo(loginResponse, 0));
        UpdateManager.getSingleton().setChecker(loginResponse);
        // Index 0 switches the application's main tab bar to its first tab after the state is
        // cleared.
        application.getMainTab().selectTab(0);

    }
}
