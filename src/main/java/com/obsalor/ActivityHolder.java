/*
 * Holds a TestActivity reference fixed at construction and does nothing else with it.
 */
package com.obsalor;

public final class ActivityHolder {
	
	final TestActivity activity;
	
	protected ActivityHolder(TestActivity activity){
		this.activity=activity;
	}
	
}
