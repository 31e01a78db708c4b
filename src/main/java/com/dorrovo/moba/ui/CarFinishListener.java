package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class CarFinishListener implements ResultCallback {

	final Car car;
	
	CarFinishListener(Car car) {
		this.car = car;
	}
	
	@Override
	public void onResult(Object viewIndex, Object finishType) {
		car.deleteGoods();
		
	}

}
