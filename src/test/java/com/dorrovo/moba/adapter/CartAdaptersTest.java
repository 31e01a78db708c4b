/*
 * Tests three cart adapters by building one row through getView and clicking its buttons, or by
 * binding two positions through one recycled row. A Heard listener records every callback as a
 * string, so a test can check which callbacks came and in what order. The checkout test expects a
 * click beyond the purchase limit to be refused. The order test checks that a reused row leaves
 * each position's check entry alone. The goods test checks that the first + adds the item and a
 * later + only changes its count.
 */
package com.dorrovo.moba.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.model.OrderGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The checkout rows' purchase limit and the goods rows' +, through the adapters' own rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartAdaptersTest {

	/** What the cart screen hears from the rows. */
	static class Heard implements CartListener {
		/**
		 * Each callback appends one entry in arrival order, so a test compares the whole sequence
		 * through the list's toString, e.g. "[add 1, changed 2]".
		 */
		final ArrayList<String> calls = new ArrayList<String>();

		public void onItemChanged(Object item) {
			calls.add("changed " + ((GoodsItem) item).getQuantity());
		}

		public void onItemChecked(Object item) {
			calls.add("checked " + ((GoodsItem) item).getName());
		}

		public void onAddToCart(Object item) {
			calls.add("add " + ((GoodsItem) item).getNum());
		}
	}

	/**
	 * Builds a goods item that is already at its purchase limit; the quantity passed in becomes
	 * the row's shown count, while the limit and the earlier bought count are written straight to
	 * the item's fields.
	 */
	static GoodsItem limited(String quantity) {
		// as the server sends it: islimit "0" = limited, limit 5, 2 bought before
		GoodsItem item = new GoodsItem("7", "瓶", "牛奶", "3.50", "250ml", "", "1");
		item.setQuantity(quantity);
		item.setLimitFlag("0");
		item.buyLimit = "5";
		item.boughtCount = "2";
		return item;
	}

	static ArrayList<GoodsItem> list(GoodsItem item) {
		ArrayList<GoodsItem> goods = new ArrayList<GoodsItem>();
		goods.add(item);
		return goods;
	}

	/**
	 * The check map is keyed by row position and starts with row 0 unchecked; the adapters receive
	 * this same map, so a test can read it back after binding.
	 */
	static Map<Integer, Boolean> checks() {
		Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
		map.put(0, false);
		return map;
	}

	/**
	 * A null convertView makes the adapter build a new row, inflated against a ListView parent as
	 * in the real list.
	 */
	static View row(android.widget.BaseAdapter adapter) {
		return adapter.getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
	}

	/**
	 * Reads the count the row shows, which is what a test checks after clicking + or -.
	 */
	static String count(View row) {
		return ((TextView) row.findViewById(R.id.tv_count)).getText().toString();
	}

	@Test
	public void checkoutIncreaseStopsAtThePurchaseLimit() {
		GoodsItem item = limited("3");
		Heard heard = new Heard();
		View row = row(new CurrentCartAdapter(RuntimeEnvironment.getApplication(), list(item), heard, checks()));

		// With quantity 3 and 2 bought before, this + is expected to be refused against the limit
		// of 5: a toast, an unchanged count and no call to the listener.
		row.findViewById(R.id.button_jia).performClick();

		assertEquals("该商品限购5个", ShadowToast.getTextOfLatestToast());
		assertEquals("3", count(row));
		assertTrue(heard.calls.isEmpty());
	}

	@Test
	public void anOrderRowScrolledOnKeepsEachGoodsCheck() {
		ArrayList<OrderGoods> goods = new ArrayList<OrderGoods>();
		goods.add(new OrderGoods(null));
		goods.add(new OrderGoods(null));
		Map<Integer, Boolean> checks = checks();
		checks.put(0, true);
		checks.put(1, false);
		OrderAdapter adapter = new OrderAdapter(RuntimeEnvironment.getApplication(), goods, new Heard(), checks);
		ListView parent = new ListView(RuntimeEnvironment.getApplication());

		// The row built for position 0 is passed back as the convertView for position 1, as a
		// ListView does when it recycles a row on scroll; binding position 1 must leave position
		// 0's true entry in place and keep position 1 false.
		adapter.getView(1, adapter.getView(0, null, parent), parent);

		// A HashMap of small Integer keys prints them in key order here, so this one string checks
		// both entries.
		assertEquals("{0=true, 1=false}", checks.toString());
	}

	@Test
	public void goodsPlusAddsFirstThenChangesTheCount() {
		GoodsItem item = new GoodsItem("7", "牛奶", "3.50", "", "瓶");
		Heard heard = new Heard();
		View row = row(new GoodsAdapter(RuntimeEnvironment.getApplication(), list(item), heard));

		// The first + on a goods row is expected to add the item to the cart (onAddToCart with num
		// 1); the second only changes the count (onItemChanged with 2), as the final assertion
		// shows.
		row.findViewById(R.id.button_jia).performClick();
		row.findViewById(R.id.button_jia).performClick();

		assertEquals("2", count(row));
		assertEquals("[add 1, changed 2]", heard.calls.toString());
	}
}
