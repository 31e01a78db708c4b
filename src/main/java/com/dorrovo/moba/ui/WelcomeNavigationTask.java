/*
 * Chooses the screen to open after the welcome page. It first installs a checker whose user has
 * uid 0, then reads stored flags. Unless the first-launch flag is the string "false", it opens
 * SwitchMainActivity. Otherwise, if auto-login is "true", a stored uid replaces the default user.
 * On every later launch, an empty stored shop id opens SelectShop, and any other value opens
 * MainTab.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;

import com.dorrovo.moba.bean.LoginResponse;
import com.dorrovo.moba.bean.UserInfo;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;

class WelcomeNavigationTask implements Runnable {
	final Welcome welcome;

	WelcomeNavigationTask(Welcome welcome) {
		this.welcome = welcome;
	}

	@Override
	public void run() {
		String uid;
		LoginResponse checker = new LoginResponse();
		// uid 0 is the value the goods page click listeners treat as not logged in. The default
		// checker is in place even when no uid is restored.
		checker.setUserInfo(new UserInfo(checker, 0));
		UpdateManager.getSingleton().setChecker(checker);

		if (!AppConfig.limonStore.getString(AppConfig.firstLaunchKey, welcome.context).equals("false")) {
			ActivityLauncher.launchActivity(welcome.context, SwitchMainActivity.class,true);
		}else{
			if (AppConfig.limonStore.getString(AppConfig.autoLoginKey, welcome.context).equals("true")) {
				uid = AppConfig.limonStore.getString(AppConfig.uidKey, welcome);
				if (!TextUtils.isEmpty(uid)) {
					// A stored uid of "42" gives a user with uid 42. A non-numeric value throws
					// NumberFormatException, and no screen is opened.
					checker.setUserInfo(new UserInfo(checker, Integer.parseInt(uid)));
				}
				UpdateManager.getSingleton().setChecker(checker);

				if (TextUtils.isEmpty(AppConfig.limonStore.getString(AppConfig.shopIdKey, welcome))) {
					ActivityLauncher.launchActivity(welcome.context, SelectShop.class,true);
				}
				else {
					ActivityLauncher.launchActivity(welcome.context, MainTab.class,true);
				}
			} else {
				if (TextUtils.isEmpty(AppConfig.limonStore.getString(AppConfig.shopIdKey, welcome))) {
					ActivityLauncher.launchActivity(welcome.context, SelectShop.class,true);
				}
				else {
					ActivityLauncher.launchActivity(welcome.context, MainTab.class,true);
				}
			}
		}
	}
}
