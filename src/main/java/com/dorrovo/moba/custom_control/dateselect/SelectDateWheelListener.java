/*
 * Scroll handler for PopDateSelectPicker. When a year or month wheel stops, it resizes the day
 * wheel for that year and month. It then writes a compact date into the picker's selectedDate.
 */
package com.dorrovo.moba.custom_control.dateselect;

import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;

class SelectDateWheelListener implements OnWheelScrollListener {

	final PopDateSelectPicker picker;

	SelectDateWheelListener(PopDateSelectPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onScrollingStarted(WheelView wheelview) {
	}

	@Override
	public void onScrollingFinished(WheelView wheelview) {
		// The year shown at the year wheel's index.
		int year = Integer.parseInt(picker.yearAdapter.getItemText(picker.yearWheel.getCurrentItem()));
		// Month index 0 is January, so index 1 gives February.
		int month = picker.monthWheel.getCurrentItem() + 1;
		// The day wheel is resized before the day text is read, so the text comes from the new
		// adapter.
		picker.updateDays(year, month);
		String yearPart = picker.yearWheel.getCurrentItem() + "-";
		String monthPart;
		String date;
		if (picker.monthWheel.getCurrentItem() + 1 < 10)
			monthPart = yearPart + "0" + (picker.monthWheel.getCurrentItem() + 1);
		else
			monthPart = yearPart + (picker.monthWheel.getCurrentItem() + 1);
		monthPart = monthPart + "-";
		if (picker.dayWheel.getCurrentItem() + 1 < 10)
			date = monthPart + "0" + (picker.dayWheel.getCurrentItem() + 1);
		else
			date = monthPart + (picker.dayWheel.getCurrentItem() + 1);

		// No separators are used, for example "20240307". The confirm button later replaces this
		// with "2024-03-07".
		picker.selectedDate = picker.yearAdapter.getItemText(picker.yearWheel.getCurrentItem())
				+ picker.monthAdapter.getItemText(picker.monthWheel.getCurrentItem())
				+ picker.dayAdapter.getItemText(picker.dayWheel.getCurrentItem());
	}
}
