/*
 * A callback that calls car.deleteGoods() whatever arguments it receives.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class CarClearListener implements ResultCallback {

	final Car car;
	
	CarClearListener(Car car) {
		this.car = car;
	}
	
	@Override
	public void onResult(Object viewIndex, Object finishType) {
		car.deleteGoods();
		
	}

}
