/*
 * Tests the date popup by showing it on a new activity and turning its year, month and day wheels
 * with touch drags. Each date the confirm button reports through the listener is collected in
 * picked. showPicker has to come first. It idles the main looper after showing the popup, so the
 * wheels are laid out and have a height before drag works out a row's size from it. Each drag
 * waits until the wheel has settled, so the next drag starts from a row.
 */
package com.dorrovo.moba.custom_control.dateselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;

import com.bom2.nmwork.R;
import com.fentero.datepicker.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopDateSelectPickerTest {

	/**
	 * Every date the listener reports, in order; each test reads the first one.
	 */
	private final List<String> picked = new ArrayList<String>();

	private PopDateSelectPicker showPicker() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PopDateSelectPicker picker = new PopDateSelectPicker(activity, new OnDateSelectedListener() {
			@Override
			public void onDateSelected(String selectDate) {
				picked.add(selectDate);
			}
		});
		picker.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	/** Drags the wheel up (rows > 0) or down, one row per slow drag, so that it does not fling. */
	private void drag(WheelView wheel, int rows) {
		// One row is taken as a seventh of the wheel's height, with integer division; a drag of
		// that distance moves the wheel by one item.
		int rowHeight = wheel.getHeight() / 7;
		float x = wheel.getWidth() / 2f;
		float y = wheel.getHeight() / 2f;
		for (int i = 0; i < Math.abs(rows); i++) {
			// Moving the finger up (toward smaller y) brings later items to the centre, and moving
			// it down brings earlier ones.
			float to = rows > 0 ? y - rowHeight : y + rowHeight;
			long t = SystemClock.uptimeMillis();
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			// The DOWN, MOVE and UP events are a second apart, which keeps the speed low enough
			// that the UP starts no fling; idleFor then lets the wheel finish its settling scroll.
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, to, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}

	private void confirm(PopDateSelectPicker picker) {
		picker.getContentView().findViewById(R.id.btn_confirm).performClick();
	}

	@Test
	public void confirmReportsTodayAtFirst() {
		PopDateSelectPicker picker = showPicker();
		confirm(picker);

		// Calendar.MONTH counts from 0, so 1 is added to match the picker's year-month-day text
		// with two-digit month and day.
		Calendar now = Calendar.getInstance();
		String today = String.format("%d-%02d-%02d", now.get(Calendar.YEAR),
				now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
		assertEquals(today, picked.get(0));
	}

	@Test
	public void februaryOfLastLeapYearOffersTwentyNineDays() {
		PopDateSelectPicker picker = showPicker();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Steps back to the nearest year divisible by four: a year with remainder 2 goes back two
		// years, and a year with remainder 0 gives a drag of zero rows, which the loop skips.
		int leap = year - year % 4;
		// the year wheel starts at this year; dragging it down shows earlier years
		drag(picker.yearWheel, -(year - leap));
		// Drags by the difference from the current item, so a negative count drags down; index 1
		// is the month the expected result shows as 02.
		drag(picker.monthWheel, 1 - picker.monthWheel.getCurrentItem());
		// Index 28 is day 29. That row exists only if the day wheel has already been refilled for
		// February of the chosen year.
		drag(picker.dayWheel, 28 - picker.dayWheel.getCurrentItem());
		confirm(picker);

		assertEquals(leap + "-02-29", picked.get(0));
	}
}
