package com.dorrovo.moba.custom_control.dateselect;

import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;

/**
 * Keeps the day wheel's range in step with the year and month wheels.
 */
class SelectDateWheelListener implements OnWheelScrollListener {

	final PopDateSelectPicker picker;

	SelectDateWheelListener(PopDateSelectPicker populatepicker) {
		picker = populatepicker;
	}

	@Override
	public void onScrollingStarted(WheelView wheelview) {
	}

	@Override
	public void onScrollingFinished(WheelView wheelview) {
		// The year shown at the year wheel's index.
		int n = Integer.parseInt(picker.yearAdapter.getItemText(picker.yearWheel.getCurrentItem()));
		// Converts the 0-based wheel index to month 1..12, as getDaysInMonth expects.
		int n1 = picker.monthWheel.getCurrentItem() + 1;
		picker.updateDays(n, n1);
		String s = (new StringBuilder())
				.append(picker.yearWheel.getCurrentItem()).append("-")
				.toString();
		String s1;
		String s2;
		if (picker.monthWheel.getCurrentItem() + 1 < 10)
			s1 = (new StringBuilder())
					.append(s).append("0")
					.append(picker.monthWheel.getCurrentItem() + 1).toString();
		else
			s1 = (new StringBuilder()).append(s)
					.append(picker.monthWheel.getCurrentItem() + 1).toString();
		s1 = (new StringBuilder()).append(s1).append("-").toString();
		if (picker.dayWheel.getCurrentItem() + 1 < 10)
			s2 = (new StringBuilder())
					.append(s1).append("0")
					.append(picker.dayWheel.getCurrentItem() + 1).toString();
		else
			s2 = (new StringBuilder()).append(s1)
					.append(picker.dayWheel.getCurrentItem() + 1).toString();

		// Overwritten by the confirm handler, which rebuilds selectedDate from the wheels before
		// reporting it.
		picker.selectedDate = (new StringBuilder()).append("")
				.append(picker.yearAdapter.getItemText(picker.yearWheel.getCurrentItem()))
				.toString()
				+ picker.monthAdapter.getItemText(picker.monthWheel.getCurrentItem())
				+ picker.dayAdapter.getItemText(picker.dayWheel.getCurrentItem());
	}
}
