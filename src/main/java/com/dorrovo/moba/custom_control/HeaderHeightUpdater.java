/*
 * Runnable posted by HeaderAnimThread that applies one precomputed height to the thread's layout
 * when the UI thread runs it.
 */
package com.dorrovo.moba.custom_control;

class HeaderHeightUpdater implements Runnable
{
	final HeaderAnimThread thread;
	final int height;

	HeaderHeightUpdater(HeaderAnimThread thread, int height)
	{
		this.thread = thread;
		this.height = height;
	}

	@Override
	public void run()
	{
		thread.layout.setHeaderHeight(height);
	}
}
