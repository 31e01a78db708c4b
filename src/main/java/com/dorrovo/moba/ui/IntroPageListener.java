/*
 * Keeps the intro page indicator dots in step with the pager. Once the last intro image is
 * reached, it attaches a touch listener that leaves the intro.
 */
package com.dorrovo.moba.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bom2.nmwork.R;

class IntroPageListener implements ViewPager.OnPageChangeListener {
	final SwitchMainActivity activity;
	IntroPageListener(SwitchMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// 选择哪个圆点
		View pointView = activity.indexLayout.getChildAt(position);
		// The tag of indexLayout holds the dot highlighted before. The old dot is reset to the
		// plain drawable before the new one is highlighted and stored as the tag.
		View tagView = (View) activity.indexLayout.getTag();
		// 初始化圆点
		if (tagView != null) {
			tagView.setBackgroundResource(R.drawable.pa);
		}
		if (pointView != null) {
			activity.indexLayout.setTag(pointView);
			pointView.setBackgroundResource(R.drawable.pb);
		}
		// Example: with 4 intro images, selecting position 3 attaches the touch listener, and
		// positions 0 to 2 do not.
		if (position == activity.introImages.length - 1) {
			activity.pager.setOnTouchListener(new TouchSelectShopListener(this));
		}
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
