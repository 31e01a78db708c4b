/*
 * Animates a StickyLayout header's height from a background thread by posting one
 * HeaderHeightUpdater per step to the layout, so each setHeaderHeight call runs on the UI thread,
 * with about 10 ms between steps. When updateOriginalHeight is set, it records finalHeight through
 * setOriginalHeaderHeight after the loop ends.
 */
package com.dorrovo.moba.custom_control;

class HeaderAnimThread extends Thread
{
	final StickyLayout layout;
	final int steps;
	final int finalHeight;
	final int startHeight;
	final float stepSize;
	final boolean updateOriginalHeight;

	HeaderAnimThread(StickyLayout layout, String threadName, int steps, int finalHeight, int startHeight, float stepSize, boolean updateOriginalHeight)
	{
		super(threadName);
		this.layout = layout;
		this.steps = steps;
		this.finalHeight = finalHeight;
		this.startHeight = startHeight;
		this.stepSize = stepSize;
		this.updateOriginalHeight = updateOriginalHeight;
	}

	@Override
	public void run()
	{
		for (int i = 0; i < steps; i++)
		{
			// Heights grow from startHeight by stepSize, and the last step is forced to
			// finalHeight so truncation cannot leave it off; e.g. start 100, step 12.5, 5 steps
			// give 100, 112, 125, 137, then finalHeight.
			int height = i == steps - 1 ? finalHeight : (int) (startHeight + stepSize * i);
			layout.post(new HeaderHeightUpdater(this, height));
			try
			{
				sleep(10L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		if (updateOriginalHeight)
		{
			layout.setOriginalHeaderHeight(finalHeight);
		}
	}
}
