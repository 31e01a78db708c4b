package com.dorrovo.moba.listener;

/**
 * Receives the region picked in the city pop-up.
 */
public interface CitySelectListener2 {
	void onCitySelectListener(String province, String city, String district);
}
