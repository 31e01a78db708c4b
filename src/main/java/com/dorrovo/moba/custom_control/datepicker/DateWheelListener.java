/*
 * Scroll handler for PopDatePicker's wheels. When scrolling stops, it resizes the day wheel for
 * the chosen year and month. It then stores in the picker a compact date-time string built from
 * the wheels' current texts.
 */
package com.dorrovo.moba.custom_control.datepicker;

import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;

class DateWheelListener implements OnWheelScrollListener {

    final PopDatePicker picker;

    DateWheelListener(PopDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollingStarted(WheelView wheelview) {
    }

    @Override
    public void onScrollingFinished(WheelView wheelview) {
        // Year index 0 is 1950, so index 46 gives 1996.
        int year = picker.yearWheel.getCurrentItem() + 1950;
        // Month indexes start at 0, so index 2 is March.
        int month = picker.monthWheel.getCurrentItem() + 1;
        // This replaces picker.dayAdapter, so the day text read below comes from the new adapter.
        picker.updateDays(year, month);
        String yearPart = (picker.yearWheel.getCurrentItem() + 1950) + "-";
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

        // The year, month, day, hour and minute texts are joined with no separators.
        // PopDatePicker's confirm button later replaces this value with a separated form.
        picker.selectedDate = (picker.yearWheel.getCurrentItem() + 1950) +
                picker.monthAdapter.getItemText(picker.monthWheel.getCurrentItem()) +
                picker.dayAdapter.getItemText(picker.dayWheel.getCurrentItem()) +
                picker.hourAdapter.getItemText(picker.hourWheel.getCurrentItem()) +
                picker.minuteAdapter.getItemText(picker.minuteWheel.getCurrentItem());
    }
}
