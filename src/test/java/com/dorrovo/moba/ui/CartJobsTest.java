/*
 * Tests the Car screen. Each test seeds the server cart with AddCarReq, opens Car, and waits until
 * its shop groups (CartItemView) and cart data have loaded. Rows are then driven through each
 * group's adapter, and the test checks both the totals shown and the server cart through
 * serverCount. Shop "1" is the main tab's shop, with a free-delivery threshold of 20.00, and the
 * total and the delivery note follow whichever shop group is checked.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.post;
import static com.dorrovo.moba.ui.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.PayGoods;
import com.dorrovo.moba.custom_control.CartItemView;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J22-J26: the cart screen against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends JobTestSupport {

	String uid;

	@Before
	public void setUp() throws Exception {
		uid = JobTestSupport.logIn("13900000022");
		JobTestSupport.mainTab("1", "橙果自营店", "20.00", "5.00", "00:00-23:59");
	}

	/**
	 * Sends straight to the server rather than through a screen, so the cart already holds these
	 * lines when Car opens.
	 */
	void add(String sid, String gid, String count, String price) throws Exception {
		post("AddCarReq", new AddCarReq(uid, sid, gid, count, price));
	}

	/** The count of gid in the server's cart ("" when it is not there). */
	String serverCount(String gid) throws Exception {
		for (CarGoodsItem item : ResponseXmlParser.parseCarGoodsListResponse(IoUtil.toStream(
				post("GetCarGoodsReq", new GetCarGoodsReq(uid, "1", "30")))).getItems()) {
			if (item.id.equals(gid)) {
				return item.count;
			}
		}
		return "";
	}

	/**
	 * groups is the expected number of shop groups. Waiting on both items and cartData keeps the
	 * assertions off a half-loaded screen.
	 */
	Car openCart(int groups) {
		Car car = Robolectric.buildActivity(Car.class).setup().get();
		assertTrue(settle(() -> car.items.size() == groups && car.cartData != null));
		return car;
	}

	static String text(Car car, int id) {
		return ((TextView) car.findViewById(id)).getText().toString();
	}

	/** Clicks a row's view as the list would show it. */
	static void clickRow(CartItemView group, int position, int id) {
		group.cartAdapter.getView(position, null, group.resultList).findViewById(id).performClick();
	}

	@Test
	public void j22CartGroupedByShopWithDeliveryNoteAndEmptyView() throws Exception {
		Car empty = openCart(0);
		assertTrue(settle(() -> empty.findViewById(R.id.tv_carnull).getVisibility() == View.VISIBLE));
		// With an empty cart the note shows the whole 20.00 threshold.
		assertEquals("差20.00元免费配送", text(empty, R.id.tv_peisong));

		add("1", "101", "2", "6.80");
		add("2", "201", "1", "3.00");
		Car car = openCart(2);
		assertEquals("橙果自营店", car.items.get(0).shopNameView.getText().toString());
		assertEquals("邻家便利店", car.items.get(1).shopNameView.getText().toString());
		// Only the first group is checked at open, so the total is 2 × 6.80 = 13.60 and the note
		// shows 20.00 − 13.60 = 6.40.
		assertTrue(car.items.get(0).checkBox.isChecked());
		assertFalse(car.items.get(1).checkBox.isChecked());
		assertEquals(View.GONE, car.findViewById(R.id.tv_carnull).getVisibility());
		assertEquals("13.60元", text(car, R.id.textView2sum_money));
		assertEquals("差6.40元免费配送", text(car, R.id.tv_peisong));
	}

	@Test
	public void j23ChangeQuantityZeroDeletesAndLimitToasts() throws Exception {
		add("1", "101", "1", "6.80");
		add("1", "107", "2", "28.00");
		Car car = openCart(1);
		CartItemView group = car.items.get(0);
		clickRow(group, 0, R.id.button_jia);
		assertTrue(settle(() -> serverCount("101").equals("2")));
		// After the plus on 101 the total is 2 × 6.80 + 2 × 28.00 = 13.60 + 56.00 = 69.60.
		assertEquals("69.60元", text(car, R.id.textView2sum_money));

		// 107 is limited to 2 a user
		clickRow(group, 1, R.id.button_jia);
		// The toast is checked without settle, so it appears on the click itself, and the server
		// count stays at 2.
		assertEquals("该商品限购2个", ShadowToast.getTextOfLatestToast());
		assertEquals("2", serverCount("107"));

		// Two minus clicks take the count from 2 to 0, which deletes the line instead of storing
		// zero.
		clickRow(group, 1, R.id.button_jian);
		clickRow(group, 1, R.id.button_jian);
		assertTrue(settle(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("", serverCount("107"));
		assertTrue(settle(() -> car.items.get(0).items.size() == 1));
	}

	@Test
	public void j24SelectItemsAGroupAndAllAndTheTotalFollows() throws Exception {
		add("1", "101", "1", "6.80");
		add("1", "102", "2", "5.50");
		add("2", "204", "1", "22.00");
		Car car = openCart(2);
		// Only group 1 is checked, so the total is 6.80 + 2 × 5.50 = 17.80, and shop 2's 22.00 is
		// left out.
		assertEquals("17.80元", text(car, R.id.textView2sum_money));

		// Unchecking row 1 drops its 11.00, leaving 6.80.
		clickRow(car.items.get(0), 1, R.id.imageView1);
		assertEquals("6.80元", text(car, R.id.textView2sum_money));

		// select all checks every goods of the first group again
		((android.widget.CheckBox) car.findViewById(R.id.cb_selectall)).setChecked(true);
		assertEquals("17.80元", text(car, R.id.textView2sum_money));

		// one shop group at a time
		car.items.get(1).checkBox.setChecked(true);
		assertFalse(car.items.get(0).checkBox.isChecked());
		// Checking shop 2 unchecks shop 1, so the total is shop 2's 22.00 alone.
		assertEquals("22.00元", text(car, R.id.textView2sum_money));
		assertEquals("免费配送", text(car, R.id.tv_peisong));
	}

	@Test
	public void j25DeleteBySwipeTheGroupAndClear() throws Exception {
		add("1", "101", "1", "6.80");
		add("1", "102", "1", "5.50");
		add("2", "201", "1", "3.00");
		add("2", "202", "1", "3.50");
		Car car = openCart(2);
		// Item 0 of the swipe menu on row 0 removes 101 from the server and from the group.
		car.items.get(0).resultList.clickMenuItem(0, 0);
		assertTrue(settle(() -> serverCount("101").isEmpty() && car.items.get(0).items.size() == 1));

		// The group's delete button removes all of its goods and the group itself.
		car.items.get(1).deleteButton.performClick();
		assertTrue(settle(() -> serverCount("201").isEmpty() && serverCount("202").isEmpty()
				&& car.items.size() == 1));

		// Clearing empties every group, removes 102 from the server and shows the empty view.
		JobTestSupport.findText(car.getWindow().getDecorView(), "清空").performClick();
		assertTrue(settle(() -> car.items.isEmpty() && serverCount("102").isEmpty()));
		assertTrue(settle(() -> car.findViewById(R.id.tv_carnull).getVisibility() == View.VISIBLE));
	}

	@Test
	public void j26CheckoutGoesToTheOwnOrOtherShopOrder() throws Exception {
		add("1", "101", "2", "6.80");
		add("2", "201", "1", "3.00");
		Car car = openCart(2);
		// With shop 1's group checked, checkout finishes the cart and starts WPayCurOrder with a
		// PayGoods that holds that shop's single line.
		car.findViewById(R.id.button1).performClick();
		assertTrue(settle(car::isFinishing));
		Intent own = shadowOf(car).getNextStartedActivity();
		assertEquals(WPayCurOrder.class.getName(), own.getComponent().getClassName());
		PayGoods goods = (PayGoods) own.getSerializableExtra("INTENT_KEY_2PAYGOODS");
		assertEquals("1", goods.getShopId());
		assertEquals(1, goods.getGoodsList().size());

		Car other = openCart(2);
		// With group 2 checked instead, checkout goes to WPayCur_ShopOrder for shop "2".
		other.items.get(1).checkBox.setChecked(true);
		other.findViewById(R.id.button1).performClick();
		assertTrue(settle(other::isFinishing));
		Intent shop = shadowOf(other).getNextStartedActivity();
		assertEquals(WPayCur_ShopOrder.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", ((PayGoods) shop.getSerializableExtra("INTENT_KEY_2PAYGOODS")).getShopId());
	}
}
