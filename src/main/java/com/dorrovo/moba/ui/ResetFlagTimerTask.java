/*
 * TimerTask that clears MainTab.exitPending when it runs.
 */
package com.dorrovo.moba.ui;

import java.util.TimerTask;

class ResetFlagTimerTask extends TimerTask {
	final MainTab mainTab;
	
	ResetFlagTimerTask(MainTab mainTab) {
		this.mainTab = mainTab;
		
	}
	
	@Override
	public void run() {
		mainTab.exitPending = false;
	}
}
