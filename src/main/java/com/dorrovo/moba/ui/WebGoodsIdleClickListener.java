/*
 * Click listener that keeps a reference to the goods activity and does nothing when clicked.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class WebGoodsIdleClickListener implements View.OnClickListener
{
	final WebGoodsInfo activity;
	WebGoodsIdleClickListener(WebGoodsInfo activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
	}

}
