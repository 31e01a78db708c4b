/*
 * Handles a choice in a share-target dialog by looking up the ShareTarget at the clicked index and
 * checking for its resolve info.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;

import com.dorrovo.toolutil.ShareTarget;

import java.util.List;

class ShopChooserClickListener implements DialogInterface.OnClickListener
{
	final WebGoodsInfo activity;
	final List items;
	ShopChooserClickListener(WebGoodsInfo activity, List items)
	{
		this.activity = activity;
		this.items = items;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is the dialog's item index and must lie within items.
		ShareTarget st = (ShareTarget) items.get(which);
		if (st.getResolveInfo() != null)
		{
		}
	}
}
