/*
 * Logs out by turning off auto-login, opening the Login screen and finishing the main tab activity
 * kept by the application.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.moba.MyApplication;

class LogoutClickListener implements OnClickListener {

	final Set set;

	LogoutClickListener(Set set) {
		this.set = set;
	}

	@Override
	public void onClick(View v) {
		AppConfig.limonStore.put(AppConfig.autoLoginKey, "false",set.mContext);
		set.startActivity(set.mContext,Login.class, true);
		MyApplication application = (MyApplication) set.getApplication();
		
		// The main tab is reached through the application object because it is a different
		// activity from this Set screen.
		application.getMainTab().finish();
	}
}
