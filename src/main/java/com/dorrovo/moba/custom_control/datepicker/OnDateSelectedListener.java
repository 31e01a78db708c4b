package com.dorrovo.moba.custom_control.datepicker;

/**
 * Callback that receives the text confirmed in PopDatePicker.
 */
public interface OnDateSelectedListener {

	void onDateSelected(String selectDate);

}
