/*
 * Forwards a right-button click to the title bar's right delegate, passing the bar and the clicked
 * view; nothing happens when no delegate is set.
 */
package com.dorrovo.moba.titlebar;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener
{
	final CustomTitleBar titleBar;

	RightButtonClickListener(CustomTitleBar titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view)
	{
		if (titleBar.rightButtonDelegate != null)
		{
			titleBar.rightButtonDelegate.onResult(titleBar, view);
		}
	}
}
