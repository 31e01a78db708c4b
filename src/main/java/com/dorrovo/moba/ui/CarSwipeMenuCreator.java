package com.dorrovo.moba.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.c;
import com.baoyz.swipemenulistview.d;
import com.bom2.nmwork.R;
import com.dorrovo.toolutil.DensityUtil;

class CarSwipeMenuCreator implements c {

	final Car car;
	
	CarSwipeMenuCreator(Car car) {
		this.car = car;
	}
	
	@Override
	public void a(a_2 menu) {
		d item = new d(car.getApplicationContext());
		item.a(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
		item.d(DensityUtil.dip2px(car, 90));
		item.c(R.drawable.ic_delete);
		
		// add to menu
		menu.a(item);
	}

}
