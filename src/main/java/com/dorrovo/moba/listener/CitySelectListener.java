package com.dorrovo.moba.listener;

/**
 * Tells the host screen that a selection or the cart changed.
 */
public interface CitySelectListener {
	void onChange();
}
