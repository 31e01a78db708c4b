/*
 * Tests the address popup. It shows the popup on a new activity and checks how many items the
 * province, city and district wheels hold. Then it turns the wheels with slow touch drags and
 * records each confirmed province, city and district triple as one comma-joined string. The
 * expected counts and names come from the province data the popup loads, and each wheel starts at
 * its first entry. Turning the province wheel changes the city wheel's item count, so the wheels
 * below follow the one above.
 */
package com.dorrovo.moba.custom_control.popaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;

import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.CitySelectListener2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopWindowCityTest {

	/**
	 * Each confirmed triple, in order of the confirm clicks.
	 */
	private final List<String> picked = new ArrayList<String>();
	private PopWindowCity popup;

	/**
	 * Idling the main looper after showAtLocation lays out the popup, so the wheels have a height
	 * before any drag measures it.
	 */
	private void show() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		popup = new PopWindowCity(activity, new CitySelectListener2() {
			@Override
			public void onCitySelectListener(String province, String city, String district) {
				picked.add(province + "," + city + "," + district);
			}
		});
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private WheelView wheel(int id) {
		return (WheelView) popup.getContentView().findViewById(id);
	}

	/** Drags the wheel up by one row, slowly, so that it does not fling. */
	private void dragUpOneRow(WheelView wheel) {
		float x = wheel.getWidth() / 2f;
		float y = wheel.getHeight() / 2f;
		// One row is a seventh of the wheel's height, divided as integers before the subtraction.
		float to = y - wheel.getHeight() / 7;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
		// The events are a second apart, so the drag is slow enough that it starts no fling;
		// idleFor lets the wheel settle on a row.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, to, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void confirm() {
		popup.getContentView().findViewById(R.id.btn_confirm).performClick();
	}

	@Test
	public void wheelsStartAtTheFirstEntriesOfProvinceData() {
		show();
		// The first province has 1 city and that city has 3 districts, so the first confirm
		// reports the first entry of every wheel.
		assertEquals(4, wheel(R.id.id_province).getViewAdapter().getItemsCount());
		assertEquals(1, wheel(R.id.id_city).getViewAdapter().getItemsCount());
		assertEquals(3, wheel(R.id.id_district).getViewAdapter().getItemsCount());

		confirm();
		assertEquals("北京市,北京市,东城区", picked.get(0));
	}

	@Test
	public void turningTheWheelsPicksProvinceCityAndDistrict() {
		show();
		// Two upward drags move the province wheel to its third entry, whose city list holds 2
		// entries; the confirm that follows records that province with its first city and
		// district.
		dragUpOneRow(wheel(R.id.id_province));
		dragUpOneRow(wheel(R.id.id_province));
		assertEquals(2, wheel(R.id.id_city).getViewAdapter().getItemsCount());
		confirm();
		// The city wheel moves one row, then the district wheel moves one row within that city,
		// and the second confirm records the new triple.
		dragUpOneRow(wheel(R.id.id_city));
		dragUpOneRow(wheel(R.id.id_district));
		confirm();

		assertEquals("广东省,广州市,越秀区", picked.get(0));
		assertEquals("广东省,深圳市,南山区", picked.get(1));
	}
}
