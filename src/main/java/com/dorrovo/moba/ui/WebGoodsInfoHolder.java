/*
 * Holds a reference to a WebGoodsInfo activity and has no other state or behavior.
 */
package com.dorrovo.moba.ui;

public final class WebGoodsInfoHolder
{
	final WebGoodsInfo activity;
	protected WebGoodsInfoHolder(WebGoodsInfo activity)
	{
		this.activity = activity;
	}
}
