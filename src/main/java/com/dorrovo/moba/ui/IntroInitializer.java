/*
 * Click handler for the intro screen's login button: it opens shop selection and records that the
 * first launch is over.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ActivityLauncher;

class IntroInitializer implements View.OnClickListener {
	final SwitchMainActivity activity;
	IntroInitializer(SwitchMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clicks from any other view are ignored.
		if (view == activity.loginButton) {
			ActivityLauncher.launchActivity(activity, SelectShop.class, true);
			AppConfig.limonStore.put(AppConfig.firstLaunchKey, "false", activity);
		}
		
	}
}
