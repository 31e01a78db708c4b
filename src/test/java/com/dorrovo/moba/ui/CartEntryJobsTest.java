/*
 * Covers adding goods to the cart from the goods screens, the cart badges, and the ways into the
 * cart. Before each test, setUp logs a user in and sets up the main tab for shop "1". goodsIntent
 * assembles the extras those screens read: a parsed GetGoodsInfoReq response, a GoodsItem, the
 * shop info from the tab and a page url. goods builds a screen from that intent, and cart() reads
 * the server cart back for the assertions. Receiver counts taken from the application shadow check
 * that the goods screens register receivers while open and unregister them on destroy.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.post;
import static com.dorrovo.moba.ui.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.moba.request.GetGoodsInfoRequest;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J19-J21: add to cart from the goods screens, their cart badges, and the ways into the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartEntryJobsTest extends JobTestSupport {

	String uid;
	/**
	 * Kept so that goodsIntent can pass the tab's shop info.
	 */
	MainTab tab;

	@Before
	public void setUp() throws Exception {
		uid = JobTestSupport.logIn("13900000019");
		tab = JobTestSupport.mainTab("1", "橙果自营店", "20.00", "5.00", "00:00-23:59");
	}

	/**
	 * Reads the user's cart from the server with GetCarGoodsReq(uid, "1", "30") and returns the
	 * parsed lines.
	 */
	List<CarGoodsItem> cart() throws Exception {
		return ResponseXmlParser.parseCarGoodsListResponse(IoUtil.toStream(
				post("GetCarGoodsReq", new GetCarGoodsReq(uid, "1", "30")))).getItems();
	}

	/** A goods screen opened as the favourites and goods lists open it. */
	<T extends Activity> T goods(Class<T> screen, String gid, String name, String price) throws Exception {
		return Robolectric.buildActivity(screen, goodsIntent(screen, gid, name, price)).setup().get();
	}

	Intent goodsIntent(Class<?> screen, String gid, String name, String price) throws Exception {
		return new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("INTENT_KEY_TGetGoodsInfoRsp", ResponseXmlParser.parseGoodsInfoResponse(IoUtil.toStream(
						post("GetGoodsInfoReq", new GetGoodsInfoRequest(uid, "1", gid)))))
				.putExtra("INTENT_KEY_TGoods", new GoodsItem(gid, name, price, "", ""))
				.putExtra("INTENT_KEY_ShopInfo", tab.getShopInfo())
				.putExtra("url", "http://shop.example:80/files/g" + gid + ".html");
	}

	@Test
	public void j19AddToCartFromTheGoodsDetailAndTheWebGoodsPage() throws Exception {
		GoodsInfo info = goods(GoodsInfo.class, "101", "有机菠菜", "6.80");
		// The price line shows the GoodsItem price that was passed in, 6.80.
		assertEquals("青禾价：¥6.80", ((TextView) info.findViewById(R.id.tv_2)).getText().toString());
		info.findViewById(R.id.button_jia).performClick();
		assertTrue(settle(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("1", cart().get(0).count);
		// the price that AddCarReq sent
		assertEquals("6.80", info.goods.getPrice());

		WebGoodsInfoNor page = goods(WebGoodsInfoNor.class, "102", "西红柿", "5.50");
		// Resets the toast, so the wait below sees this screen's toast and not the one GoodsInfo
		// left.
		ShadowToast.reset();
		page.findViewById(R.id.button_jia).performClick();
		assertTrue(settle(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
		// Two different goods make two cart lines.
		assertEquals(2, cart().size());
	}

	@Test
	public void j19TheCategoryRowNeedsALoginThenAddsChangesAndDeletes() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// An empty uid counts as logged out.
		AppConfig.limonStore.put(AppConfig.uidKey, "", app);
		UpdateManager.getSingleton().setChecker(null);
		Tab_1Module home = ShopHomeJobsTest.home();
		home.findViewById(R.id.iv_gengduo).performClick();
		ShopGoods goods = JobTestSupport.open(JobTestSupport.nextStarted(home));
		ProGoodsFragment page = (ProGoodsFragment) goods.fragments.get(0);
		// Waits until the network is quiet and there are more than two rows, so that child 1
		// exists.
		assertTrue(settle(() -> quiet() && page.listView.getChildCount() > 2));
		View row = page.listView.getChildAt(1);
		TextView count = (TextView) row.findViewById(R.id.tv_count);
		row.findViewById(R.id.button_jia).performClick();
		// While logged out, the plus starts LoginIn and leaves the row's count empty.
		assertEquals(LoginIn.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", count.getText().toString());

		AppConfig.limonStore.put(AppConfig.uidKey, uid, app);
		UpdateManager.getSingleton().setChecker(null);
		// Trace of the loop: plus gives 1, plus again gives 2, minus gives 1. Each step waits for
		// the badge and then checks the server count matches it.
		String[] badges = {"1", "2", "1"};
		int[] buttons = {R.id.button_jia, R.id.button_jia, R.id.button_jian};
		for (int i = 0; i < badges.length; i++) {
			row.findViewById(buttons[i]).performClick();
			String badge = badges[i];
			assertTrue(settle(() -> badge.equals(goods.carBadge.getText().toString())));
			assertEquals(badge, cart().get(0).count);
		}
		// A further minus from 1 removes the line from the cart, hides the badge and sets the row
		// to "0". Another minus at 0 keeps "0".
		row.findViewById(R.id.button_jian).performClick();
		assertTrue(settle(() -> goods.carBadge.getVisibility() != View.VISIBLE));
		assertEquals(0, cart().size());
		assertEquals("0", count.getText().toString());
		row.findViewById(R.id.button_jian).performClick();
		assertEquals("0", count.getText().toString());
	}

	@Test
	public void j20CartBadgesCountTheCart() throws Exception {
		GoodsInfo empty = goods(GoodsInfo.class, "101", "有机菠菜", "6.80");
		// With an empty cart the badge is GONE; after one add it shows "1".
		assertTrue(settle(() -> empty.cartBadge.getVisibility() == android.view.View.GONE));
		empty.findViewById(R.id.button_jia).performClick();
		assertTrue(settle(() -> "1".equals(empty.cartBadge.getText().toString())));

		WebGoodsInfoNor page = goods(WebGoodsInfoNor.class, "102", "西红柿", "5.50");
		// The second screen reads the same server cart, so its badge opens at "1".
		assertTrue(settle(() -> "1".equals(page.badgeView.getText().toString())));
	}

	/** The receivers registered on the device. */
	static int receivers() {
		return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
	}

	@Test
	public void j20GoodsScreensLetGoOfTheirConnectReceiversWhenClosed() throws Exception {
		Tab_1Module home = ShopHomeJobsTest.home();
		home.findViewById(R.id.iv_gengduo).performClick();
		// ShopGoods is built from the intent the home tile started, and WebGoodsInfoNor from
		// goodsIntent; neither is set up yet.
		org.robolectric.android.controller.ActivityController<?>[] screens = {
				Robolectric.buildActivity(ShopGoods.class, JobTestSupport.nextStarted(home)),
				Robolectric.buildActivity(WebGoodsInfoNor.class, goodsIntent(WebGoodsInfoNor.class, "102", "西红柿", "5.50"))};
		for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
			int before = receivers();
			// The count taken before setup is the baseline. Setup must add receivers, and a full
			// pause, stop and destroy must bring the count back to exactly that baseline.
			screen.setup();
			// its loads are answered while it is open
			assertTrue(settle(JobTestSupport::quiet));
			assertTrue(receivers() > before);
			screen.pause().stop().destroy();
			assertEquals(before, receivers());
		}
	}

	@Test
	public void j21OpenTheCartFromEachEntry() throws Exception {
		// Each entry screen pairs by index with its cart icon id in icons.
		Activity[] entries = {goods(GoodsInfo.class, "101", "有机菠菜", "6.80"),
				goods(WebGoodsInfoNor.class, "102", "西红柿", "5.50"),
				Robolectric.buildActivity(Tab_5Module.class).setup().get()};
		int[] icons = {R.id.iv_gouwuche, R.id.iv_gouwuche, R.id.rly_car};
		for (int i = 0; i < entries.length; i++) {
			entries[i].findViewById(icons[i]).performClick();
			assertEquals(Car.class.getName(), shadowOf(entries[i]).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
