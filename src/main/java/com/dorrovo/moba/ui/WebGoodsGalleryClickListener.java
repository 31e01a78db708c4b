/*
 * On click, asks the goods activity for a photo with toFindPhoto(1); the camera listener passes 0
 * instead.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class WebGoodsGalleryClickListener implements View.OnClickListener
{
	final WebGoodsInfo activity;
	WebGoodsGalleryClickListener(WebGoodsInfo activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		activity.toFindPhoto(1);
	}
}
