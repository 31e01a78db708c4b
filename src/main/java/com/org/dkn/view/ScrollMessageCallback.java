/*
 * Each message advances the pager by one page and posts the next empty message after cycleDelay.
 * The loop stops once viewPager is null.
 */
package com.org.dkn.view;

import android.os.Handler;
import android.os.Message;

class ScrollMessageCallback implements Handler.Callback {
    final ImageCycleView view;

	ScrollMessageCallback(ImageCycleView view){
		this.view=view;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		if (view.viewPager!=null){
			view.viewPager.setCurrentItem(view.viewPager.getCurrentItem()+1);
			view.handler.sendEmptyMessageDelayed(0, view.cycleDelay);
		}
		// Returning false lets the Handler run its own handleMessage as well.
		return false;
	}

}
