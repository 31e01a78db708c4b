/*
 * On click, asks the goods activity for a photo with toFindPhoto(0); the gallery listener passes 1
 * instead.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class WebGoodsCameraClickListener implements View.OnClickListener
{
	final WebGoodsInfo activity;
	WebGoodsCameraClickListener(WebGoodsInfo activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.toFindPhoto(0);
	}
}
