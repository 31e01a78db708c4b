/*
 * Forwards a title bar click to the bar's general delegate, passing the clicked view's tag cast to
 * Enum; the tag must be an enum or null, or the cast throws.
 */
package com.dorrovo.moba.titlebar;

import android.view.View;

class TitleEventClickListener implements View.OnClickListener
{
	final CustomTitleBar titleBar;

	TitleEventClickListener(CustomTitleBar titleBar)
	{
		this.titleBar = titleBar;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void onClick(View view)
	{
		if (titleBar.delegate != null)
		{
			titleBar.delegate.onResult(titleBar, (Enum) view.getTag());
		}
	}
}
