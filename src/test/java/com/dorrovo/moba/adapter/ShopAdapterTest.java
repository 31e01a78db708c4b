package com.dorrovo.moba.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.ShopListItem;
import com.dorrovo.moba.ui.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.TimeZone;

/** A shop row is open only inside its business hours, and the row tells the item so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopAdapterTest {

	private TimeZone zone;

	@Before
	public void atMidday() {
		zone = JobTestSupport.midday();
	}

	@After
	public void restoreTheZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void openOnlyInsideBusinessHours() {
		// both bounds are exclusive: "00:00-24:00" holds every minute but midnight
		ArrayList<ShopListItem> shops = new ArrayList<ShopListItem>();
		shops.add(new ShopListItem("邻家便利店", "00:00-24:00", "起送价  30.00"));
		shops.add(new ShopListItem("夜猫子小卖部", "00:00-00:00", "起送价  10.00"));
		// hours past midnight: open at noon from 11:00 on, not yet from 13:00 on
		shops.add(new ShopListItem("通宵店", "11:00-01:00", "起送价  10.00"));
		shops.add(new ShopListItem("夜宵店", "13:00-01:00", "起送价  10.00"));
		ShopAdapter adapter = new ShopAdapter(RuntimeEnvironment.getApplication(), shops);
		ListView parent = new ListView(RuntimeEnvironment.getApplication());

		TextView hours = (TextView) adapter.getView(0, null, parent).findViewById(R.id.textView3);
		for (int i = 1; i < shops.size(); i++) {
			adapter.getView(i, null, parent);
		}

		assertEquals("营业时间  00:00-24:00", hours.getText().toString());
		assertEquals(true, shops.get(0).open);
		assertEquals(false, shops.get(1).open);
		assertEquals(true, shops.get(2).open);
		assertEquals(false, shops.get(3).open);
	}
}
