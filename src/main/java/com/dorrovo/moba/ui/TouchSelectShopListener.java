/*
 * Leaves the intro on any touch once the last page is shown. It opens shop selection, records that
 * the first launch is over, and returns false so the touch is not consumed.
 */
package com.dorrovo.moba.ui;

import android.view.MotionEvent;
import android.view.View;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ActivityLauncher;

class TouchSelectShopListener implements View.OnTouchListener {
	final  IntroPageListener outer;
	 TouchSelectShopListener(IntroPageListener pageListener) {
		this.outer = pageListener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ActivityLauncher.launchActivity(outer.activity, SelectShop.class, true);
		AppConfig.limonStore.put(AppConfig.firstLaunchKey, "false", outer.activity);
		return false;
	}
}
