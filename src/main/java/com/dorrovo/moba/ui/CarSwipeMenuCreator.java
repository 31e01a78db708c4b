/*
 * Builds the swipe menu for each cart row. The menu has one delete item with a fixed solid
 * background and the delete icon. Its width is 90 dp, converted to pixels by DensityUtil against
 * the Car screen.
 */
package com.dorrovo.moba.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.bom2.nmwork.R;
import com.dorrovo.toolutil.DensityUtil;

class CarSwipeMenuCreator implements SwipeMenuCreator {

	final Car car;
	
	CarSwipeMenuCreator(Car car) {
		this.car = car;
	}
	
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(car.getApplicationContext());
		item.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
		item.setWidth(DensityUtil.dip2px(car, 90));
		item.setIcon(R.drawable.ic_delete);
		
		// add to menu
		menu.addMenuItem(item);
	}

}
