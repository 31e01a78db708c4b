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
		openItem.a(new ColorDrawable(Color.rgb(201, 201,	206)));
		openItem.d(DensityUtil.dip2px(addressList, 90));
		openItem.a("编辑");
		openItem.a(18);
		openItem.b(Color.WHITE);
		menu.a(openItem);

		SwipeMenuItem deleteItem = new SwipeMenuItem(addressList.getApplicationContext());
		deleteItem.a(new ColorDrawable(Color.rgb(249, 63, 37)));
		deleteItem.d(DensityUtil.dip2px(addressList, 90));
		deleteItem.c(R.drawable.ic_delete);
		menu.a(deleteItem);
	}
}
