/*
 * Click listener tied to the goods activity whose onClick has no effect.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class WebGoodsPlaceholderClickListener implements View.OnClickListener
{
	final WebGoodsInfo activity;
	WebGoodsPlaceholderClickListener(WebGoodsInfo activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
	}
}
