/*
 * Forwards a click on the right-hand text to the title bar's text delegate, passing the bar and
 * the view; nothing happens when no delegate is set.
 */
package com.dorrovo.moba.titlebar;

import android.view.View;

class RightTextClickListener implements View.OnClickListener
{
	final CustomTitleBar titleBar;

	RightTextClickListener(CustomTitleBar titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view)
	{
		if (titleBar.rightTextViewDelegate != null)
		{
			titleBar.rightTextViewDelegate.onResult(titleBar, view);
		}
	}
}
