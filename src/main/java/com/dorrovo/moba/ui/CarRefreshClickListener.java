/*
 * On each click of the view it is attached to, reloads the Car screen's shop data by calling
 * loadSelfShop.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class CarRefreshClickListener implements View.OnClickListener {
	final Car car;
	
	CarRefreshClickListener(Car car) {
		this.car = car;
	}

	@Override
	public void onClick(View v) {
		car.loadSelfShop();
	}
	
}
