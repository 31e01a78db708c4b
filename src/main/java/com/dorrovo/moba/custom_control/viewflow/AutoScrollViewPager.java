package com.dorrovo.moba.custom_control.viewflow;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager that moves to the next page every interval ms once started.
 */
public class AutoScrollViewPager extends ViewPager {
	long interval = 3000;
	private AutoScrollHandler handler = new AutoScrollHandler(this);

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * A new adapter gets its pages on the next layout, at the item set by then. On a pager already laid out
	 * ViewPager makes them at once at the first item; a jump to the middle of the rounds then walks every page
	 * in between (about a thousand million). Set a second time, the pages just made go and the pager waits for
	 * its layout, as before its first one.
	 */
	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		super.setAdapter(adapter);
	}

	public void startAutoScroll() {
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, interval);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeMessages(0);
		super.onDetachedFromWindow();
	}
}
