/*
 * Popup with year, month, day, hour and minute wheels. Package-level fields are shared with
 * DateWheelListener, which rebuilds the day wheel when scrolling stops and writes selectedDate.
 * The confirm button replaces selectedDate with a month-day hour:minute text, passes it to the
 * listener, and then dismisses the popup.
 */
package com.dorrovo.moba.custom_control.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.bom2.nmwork.R;
import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;
import com.fentero.datepicker.wheelview.adapter.NumericWheelAdapter;

public class PopDatePicker extends PopupWindow implements View.OnClickListener {

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;
    NumericWheelAdapter monthAdapter;
    NumericWheelAdapter dayAdapter;
    NumericWheelAdapter hourAdapter;
    NumericWheelAdapter minuteAdapter;
    private Context context;
    private int defaultYear = 1996;
    private int defaultMonth = 0;
    private int defaultDay = 1;
    boolean yearCyclic = false;
    boolean monthCyclic = false;
    /**
     * Created in a field initializer with this picker, so it exists before any constructor body
     * runs.
     */
    OnWheelScrollListener wheelListener = new DateWheelListener(this);
    /**
     * Written both by DateWheelListener in compact form and by onClick in separated form. The last
     * writer wins.
     */
    String selectedDate = "";
    /**
     * Must be non-null before confirm is pressed, because onClick calls it without a check.
     */
    OnDateSelectedListener listener;

    public PopDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Months are 1-based. Any year divisible by 4 counts as leap, so (1996, 2) gives 29 and (1997,
     * 2) gives 28. A month outside 1 to 12 gives 30.
     */
    private int getDaysInMonth(int year, int month) {
        boolean isLeap = false;
        switch (year % 4) {
            case 0:
                isLeap = true;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;

            case 4:
            case 6:
            case 9:
            case 11:
                return 30;

            case 2:
                return !isLeap ? 28 : 29;
        }
        return 30;
    }

    /**
     * Builds a new day adapter from 1 to the month's length with "%02d", so days read "01" to
     * "31". It replaces the adapter that onClick and the listener read from.
     */
    final void updateDays(int year, int month) {
        dayAdapter = new NumericWheelAdapter(context, 1, getDaysInMonth(
                year, month), "%02d");
        dayAdapter.setLabel("日");
        dayWheel.setViewAdapter(dayAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The year is not included. For example, the fourth month, day 7, 14:05 gives
                // month text + "-07 14:05".
                selectedDate = monthAdapter.getItemText(monthWheel
                        .getCurrentItem())
                        + "-"
                        + dayAdapter.getItemText(dayWheel.getCurrentItem())
                        + " "
                        + hourAdapter.getItemText(hourWheel.getCurrentItem())
                        + ":"
                        + minuteAdapter.getItemText(minuteWheel.getCurrentItem());
                // The listener is called before dismiss, so it runs while the popup is still
                // shown.
                listener.onDateSelected(selectedDate);
                dismiss();
                break;
        }
    }
}
