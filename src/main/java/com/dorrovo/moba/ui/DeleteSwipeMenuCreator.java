/*
 * Builds the swipe menu for each row of the shop list: a single delete item with a fixed colour
 * background, the delete icon and a fixed width. The menu library calls create for each row that
 * needs a menu.
 */
package com.dorrovo.moba.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.bom2.nmwork.R;
import com.dorrovo.toolutil.DensityUtil;

class DeleteSwipeMenuCreator implements SwipeMenuCreator {

	final SelectShopList list;

	DeleteSwipeMenuCreator(SelectShopList list) {
		this.list = list;
	}

	@Override
	public void create(SwipeMenu menu) {
		 SwipeMenuItem deleteItem = new SwipeMenuItem(
                 list.getApplicationContext());
         // set item background
         deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                 0x3F, 0x25)));
         // set item width
         deleteItem.setWidth(DensityUtil.dp2px(list, 90.0F));
         // set a icon
         deleteItem.setIcon(R.drawable.ic_delete);
         // add to menu
         menu.addMenuItem(deleteItem);
	}
}
