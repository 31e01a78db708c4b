package com.dorrovo.moba.custom_control.viewflow;

import android.os.Handler;
import android.os.Message;

/**
 * Each message moves the pager one page on and schedules the next.
 */
class AutoScrollHandler extends Handler {
	final AutoScrollViewPager pager;

	AutoScrollHandler(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
			pager.setCurrentItem(pager.getCurrentItem() + 1, true);
		}
		sendEmptyMessageDelayed(0, pager.interval);
	}
}
