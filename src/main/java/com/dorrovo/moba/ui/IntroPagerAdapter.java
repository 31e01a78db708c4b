/*
 * Serves the intro screen's prebuilt page views to the ViewPager by position, adding each to the
 * container when shown and removing it when dropped.
 */
package com.dorrovo.moba.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class IntroPagerAdapter extends PagerAdapter {
	final SwitchMainActivity activity;
	IntroPagerAdapter(SwitchMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.pageViews.get(position));
		// The view itself is returned as the page key, which is why isViewFromObject compares by
		// identity.
		return activity.pageViews.get(position);
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.pageViews.get(position));
	}
}
