/*
 * Enum singleton holding the first-start flag and a lazily built LoginResponse whose UserInfo
 * carries the uid saved in AppConfig.limonStore, if there is one.
 */
package com.dorrovo.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovo.moba.bean.LoginResponse;
import com.dorrovo.moba.bean.UserInfo;

public enum UpdateManager {
	getInstance;

	public static synchronized UpdateManager getSingleton(){
		return UpdateManager.getInstance;
	}

	private boolean firstStartApp;
	
	private LoginResponse checker;
	private UpdateStatus status = UpdateStatus.NOT_YET_DETECTED;

	public LoginResponse getChecker(Context context) {
		// Built only once; context is used only on this first call, and setChecker(null) makes the
		// next call rebuild.
		if (checker == null){
			checker = new LoginResponse();
			checker.setUserInfo(new UserInfo(checker));
			String uid = AppConfig.limonStore.getRecord(AppConfig.uidKey, context);
			if(!TextUtils.isEmpty(uid)){
				// A non-numeric stored uid makes parseInt throw NumberFormatException.
				checker.setUserInfo(new UserInfo(checker, Integer.parseInt(uid)));
			}
		}

		return checker;
	}

	public void setChecker(LoginResponse checker) {
		this.checker = checker;
	}

	public void setFirstStartApp(boolean firstStartApp) {
		this.firstStartApp = firstStartApp;
	}
}
