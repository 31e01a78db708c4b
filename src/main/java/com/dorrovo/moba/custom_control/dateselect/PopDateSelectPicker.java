/*
 * Popup for choosing a date, opened on today and limited to the current year and the thirty years
 * before it. The constructor inflates the layout and builds the year, month and day wheels.
 * SelectDateWheelListener resizes the day wheel after any year or month scroll. The confirm button
 * formats the three wheels' texts as year-month-day, passes the result to the listener, and
 * dismisses the popup.
 */
package com.dorrovo.moba.custom_control.dateselect;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bom2.nmwork.R;
import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;
import com.fentero.datepicker.wheelview.adapter.NumericWheelAdapter;

import java.util.Calendar;

public class PopDateSelectPicker extends PopupWindow implements View.OnClickListener {
    private Context context;
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    NumericWheelAdapter yearAdapter;
    NumericWheelAdapter monthAdapter;
    NumericWheelAdapter dayAdapter;
    private int startYearIndex = 0;
    private int startMonthIndex = 1;
    boolean yearCyclic = false;
    boolean monthCyclic = false;
    /**
     * Initialized before the constructor body runs, so it is ready when createContentView
     * registers it on the wheels.
     */
    OnWheelScrollListener wheelListener = new SelectDateWheelListener(this);
    String selectedDate = "";
    OnDateSelectedListener listener;

    public PopDateSelectPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopDateSelectPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * context is assigned before createContentView runs, because every NumericWheelAdapter built
     * there uses it. Reversing these steps would build the adapters with a null context.
     */
    public PopDateSelectPicker(Activity context, OnDateSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wheel_custom_date_picker, null);
        setContentView(createContentView(view));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A semi-transparent black background. A background drawable is what lets an outside touch
        // dismiss a PopupWindow on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.PopupAnimation);
        ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(this);
    }

    /**
     * Months are 1-based. Any year divisible by 4 counts as leap, so (2024, 2) gives 29. A month
     * outside 1 to 12 gives 30.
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

    private View createContentView(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so the +1 gives the 1 to 12 range that getDaysInMonth
        // expects.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        yearWheel = (WheelView) view
                .findViewById(R.id.year);
        // Both ends are inclusive. A current year of 2024 gives 1994 to 2024 at indexes 0 to 30.
        // No format is passed, so the year text is plain digits that the scroll listener can
        // parse.
        yearAdapter = new NumericWheelAdapter(context, year - 30, year);
        yearAdapter.setLabel("年");
        yearWheel.setViewAdapter(yearAdapter);
        // Cyclic wheels wrap around, so scrolling back past 1994 lands on 2024.
        yearWheel.setCyclic(true);
        yearWheel.addScrollingListener(wheelListener);

        monthWheel = (WheelView) view.findViewById(R.id.month);
        monthAdapter = new NumericWheelAdapter(context, 1, 12, "%02d");
        monthAdapter.setLabel("月");
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(true);
        // Only the year and month wheels get the scroll listener. Scrolling the day wheel never
        // resizes it.
        monthWheel.addScrollingListener(wheelListener);

        dayWheel = (WheelView) view.findViewById(R.id.day);
        // The day adapter must exist before setCurrentItem(day - 1) below, so that the index is
        // valid for this month.
        updateDays(year, month);
        dayWheel.setCyclic(true);

        yearWheel.setVisibleItems(7);
        monthWheel.setVisibleItems(7);
        dayWheel.setVisibleItems(7);

        // The current year is the last of the 31 items.
        yearWheel.setCurrentItem(30);
        // Wheel indexes are 0-based, so March is index 2 and the 7th is index 6.
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCurrentItem(day - 1);
        return view;
    }

    /**
     * Rebuilds the day wheel with days 1 to N formatted "%02d". The new dayAdapter is what onClick
     * and the scroll listener read from.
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
                // The year has no format, while month and day use "%02d". For example, 2024, March
                // and 7 give "2024-03-07".
                selectedDate = yearAdapter.getItemText(yearWheel.getCurrentItem())
                        + "-" + monthAdapter.getItemText(monthWheel.getCurrentItem())
                        + "-" + dayAdapter.getItemText(dayWheel.getCurrentItem());
                // The listener comes from the constructor and runs before the popup is dismissed.
                listener.onDateSelected(selectedDate);
                dismiss();
                break;
        }
    }
}
