package com.dorrovo.moba.ui;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the banner on the home tab; the banner has no indicator to move.
 */
class AdPageListener implements ViewPager.OnPageChangeListener {
	final Tab_1Module module;

	AdPageListener(Tab_1Module module) {
		this.module = module;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
