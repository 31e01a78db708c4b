/*
 * Polls every 10 ms in the background until the deadline passes. resetTimer moves the deadline
 * fadeDelay ms past now, so each reset postpones the fade. Then running goes false, and on the UI
 * thread the indicator runs a 300 ms alpha animation from 1 to 0 with its animation listener.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.animation.AlphaAnimation;

/**
 * Waits fadeDelay ms after the last reset, then fades the indicator out.
 */
class FadeTimer extends AsyncTask<Void, Void, Void> {
	final CircleFlowIndicator indicator;
	volatile boolean running = true;
	private volatile long deadline;

	FadeTimer(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		resetTimer();
	}

	public void resetTimer() {
		deadline = SystemClock.uptimeMillis() + indicator.fadeDelay;
	}

	@Override
	protected Void doInBackground(Void... params) {
		while (SystemClock.uptimeMillis() < deadline) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		running = false;
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		indicator.fadeAnimation = new AlphaAnimation(1f, 0f);
		indicator.fadeAnimation.setDuration(300);
		indicator.fadeAnimation.setAnimationListener(indicator.animationListener);
		indicator.startAnimation(indicator.fadeAnimation);
	}
}
