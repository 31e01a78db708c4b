/*
 * Forwards a left-button click to the title bar's left delegate, passing the bar and the clicked
 * view; nothing happens when no delegate is set.
 */
package com.dorrovo.moba.titlebar;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener
{
	final CustomTitleBar titleBar;

	LeftButtonClickListener(CustomTitleBar titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view)
	{
		if (titleBar.leftButtonDelegate != null)
		{
			titleBar.leftButtonDelegate.onResult(titleBar, view);
		}
	}
}
