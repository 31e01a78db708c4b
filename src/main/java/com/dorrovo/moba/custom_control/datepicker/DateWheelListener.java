package com.dorrovo.moba.custom_control.datepicker;

import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;

/**
 * Keeps the day wheel's range in step with the year and month wheels.
 */
class DateWheelListener implements OnWheelScrollListener {

    final PopDatePicker picker;

    DateWheelListener(PopDatePicker populatepicker) {
        picker = populatepicker;
    }

    @Override
    public void onScrollingStarted(WheelView wheelview) {
    }

    @Override
    public void onScrollingFinished(WheelView wheelview) {
        // Year wheel items start at 1950, so item 46 is 1996.
        int n = picker.yearWheel.getCurrentItem() + 1950;
        // Converts the 0-based wheel index to month 1..12, as getDaysInMonth expects.
        int n1 = picker.monthWheel.getCurrentItem() + 1;
        picker.updateDays(n, n1);
        String s = (new StringBuilder()).append(picker.yearWheel.getCurrentItem() + 1950).append("-").toString();
        String s1;
        String s2;
        if (picker.monthWheel.getCurrentItem() + 1 < 10)
            s1 = (new StringBuilder()).append(s).append("0").append(picker.monthWheel.getCurrentItem() + 1).toString();
        else
            s1 = (new StringBuilder()).append(s).append(picker.monthWheel.getCurrentItem() + 1).toString();
        s1 = (new StringBuilder()).append(s1).append("-").toString();
        if (picker.dayWheel.getCurrentItem() + 1 < 10)
            s2 = (new StringBuilder()).append(s1).append("0").append(picker.dayWheel.getCurrentItem() + 1).toString();
        else
            s2 = (new StringBuilder()).append(s1).append(picker.dayWheel.getCurrentItem() + 1).toString();

        // Overwritten by the confirm handler, which rebuilds selectedDate from the wheels before
        // reporting it.
        picker.selectedDate = (new StringBuilder()).append("").append(picker.yearWheel.getCurrentItem() + 1950).toString() +
                picker.monthAdapter.getItemText(picker.monthWheel.getCurrentItem()) +
                picker.dayAdapter.getItemText(picker.dayWheel.getCurrentItem()) +
                picker.hourAdapter.getItemText(picker.hourWheel.getCurrentItem()) +
                picker.minuteAdapter.getItemText(picker.minuteWheel.getCurrentItem());
    }
}
