/*
 * Builds the two-button swipe menu for address list rows. An edit button titled 编辑 sits on a grey
 * background, and a delete button shows an icon on a red background; both are 90 dp wide.
 */
package com.dorrovo.moba.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.bom2.nmwork.R;
import com.dorrovo.toolutil.DensityUtil;

class AddressSwipeMenuCreator implements SwipeMenuCreator
{
	
	final AddressList addressList;

	AddressSwipeMenuCreator(AddressList	addressList)
	{
		this.addressList = addressList;
	}

	@Override
	public void create(SwipeMenu menu)
	{
		SwipeMenuItem openItem = new SwipeMenuItem(addressList.getApplicationContext());
		openItem.setBackground(new ColorDrawable(Color.rgb(201, 201,	206)));
		// The 90 dp width is converted to pixels for the address list's screen density, so the
		// buttons keep the same physical size on any screen.
		openItem.setWidth(DensityUtil.dip2px(addressList, 90));
		openItem.setTitle("编辑");
		openItem.setTitleSize(18);
		openItem.setTitleColor(Color.WHITE);
		// Items are added in order, so edit is menu item 0 and delete is item 1.
		menu.addMenuItem(openItem);

		SwipeMenuItem deleteItem = new SwipeMenuItem(addressList.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
		deleteItem.setWidth(DensityUtil.dip2px(addressList, 90));
		deleteItem.setIcon(R.drawable.ic_delete);
		menu.addMenuItem(deleteItem);
	}
}
