/*
 * Passes clicks on the title text to the bar's textViewDelegate with the bar and the view, and
 * does nothing while it is null.
 */
package com.dorrovo.moba.titlebar;

import android.view.View;

class TitleTextClickListener implements View.OnClickListener
{
	final CustomTitleBar titleBar;

	TitleTextClickListener(CustomTitleBar titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view)
	{
		if (titleBar.textViewDelegate != null)
		{
			titleBar.textViewDelegate.onResult(titleBar, view);
		}
	}
}
