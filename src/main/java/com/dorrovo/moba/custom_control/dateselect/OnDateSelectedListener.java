package com.dorrovo.moba.custom_control.dateselect;

/**
 * Callback that receives the "year-month-day" text confirmed in PopDateSelectPicker.
 */
public interface OnDateSelectedListener {

	void onDateSelected(String selectDate);

}
