package com.dorrovo.moba.custom_control.popaddress;

/**
 * Told when a wheel's current item changes.
 */
public interface WheelChangeListener {
	void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
