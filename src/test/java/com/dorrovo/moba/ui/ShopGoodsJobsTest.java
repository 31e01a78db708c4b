/*
 * Robolectric tests for the category goods screen opened from the shop home tab's "more" tile.
 * Every test gets that screen from shopGoods, which builds the home tab, clicks the tile and opens
 * the intent the home tab started. The home tab and that intent stay in fields, so a test can hand
 * the screen's result code back to the home tab and reopen the same screen. The tests cover
 * category tabs with sub-type filtering and paging, the cart badge after a cart add sent straight
 * to the server, a row opening its detail page, and the two ways of leaving.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bom2.nmwork.R;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13-J15: the goods of a category, leaving that screen, a goods row's detail page. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsJobsTest extends JobTestSupport {
	/**
	 * Kept so the goods screen's result can be delivered back to the activity that started it.
	 */
	private Tab_1Module home;
	/**
	 * The intent that started the goods screen, reused as the request to match in receiveResult
	 * and to open a fresh screen.
	 */
	private Intent opened;

	/** The category screen opened from the home tab's "more" tile. */
	ShopGoods shopGoods() {
		home = ShopHomeJobsTest.home();
		home.findViewById(R.id.iv_gengduo).performClick();
		opened = nextStarted(home);
		return open(opened);
	}

	private static ProGoodsFragment page(ShopGoods goods, int i) {
		// Pages are looked up by pager position; the cast holds only while every page in fragments
		// is a ProGoodsFragment.
		return (ProGoodsFragment) goods.fragments.get(i);
	}

	@Test
	public void categoryTabsSubTypesAndPaging() {
		final ShopGoods goods = shopGoods();
		assertEquals(5, ((ViewGroup) goods.findViewById(R.id.tools)).getChildCount());
		final ProGoodsFragment first = page(goods, 0);
		// The first category must load five goods and show its sub-type row before the sub-type
		// can be clicked.
		assertTrue(settle(() -> first.goodsList.size() == 5 && findText(first.getView(), "时令水果") != null));
		assertNotNull(findText(first.getView(), "全部"));
		findText(first.getView(), "时令水果").performClick();
		assertTrue(settle(() -> first.goodsList.size() == 2));
		// Loading more on the filtered list leaves two goods and pageIndex 1, so a filter with two
		// goods has no second page.
		first.listView.loadMore();
		settleFor(300);
		assertEquals(2, first.goodsList.size());
		assertEquals(1, first.pageIndex);

		// Child id 1 of the tools row is the second category tab; clicking it moves the pager to
		// item 1, whose page loads three goods.
		goods.findViewById(R.id.tools).findViewById(1).performClick();
		assertEquals(1, goods.goodsPager.getCurrentItem());
		assertTrue(settle(() -> page(goods, 1).goodsList.size() == 3));
	}

	@Test
	public void theCartBadgeCountsTheCart() throws Exception {
		String uid = logIn("13800000011");
		// The cart is filled on the server for this user before the screen opens, so the badge has
		// to read the count from the server when the screen starts.
		ResponseXmlParser.parseSimpleResponse(IoUtil.toStream(post("AddCarReq", new AddCarReq("" + uid, "1", "101", "2", "6.80"))));
		final ShopGoods goods = shopGoods();
		assertTrue(settle(() -> "2".equals(goods.carBadge.getText().toString())));
		assertEquals(View.VISIBLE, goods.carBadge.getVisibility());
	}

	@Test
	public void aGoodsRowOpensItsDetailPage() {
		final ShopGoods goods = shopGoods();
		// More than two children are needed so that list position 1 is a drawn row that can take
		// the click.
		assertTrue(settle(() -> page(goods, 0).listView.getChildCount() > 2));
		shadowOf(page(goods, 0).listView).performItemClick(1);
		Intent detail = nextStarted(goods);
		assertEquals(WebGoodsInfoNor.class.getName(), detail.getComponent().getClassName());
		// The detail URL carries the clicked row's goods id as gid.
		assertEquals("http://shop.example:80/goods/info?gid=101", detail.getStringExtra("url"));
	}

	@Test
	public void leavingGoesBackToTheHomeTabOrToTheLoginForTheLastTab() {
		ShopGoods goods = shopGoods();
		MainTab main = ((com.dorrovo.moba.MyApplication) goods.getApplication()).getMainTab();
		// The main tab's first tile is clicked before leaving, so the tab switch that follows
		// comes from the goods screen's result and not from the tab state.
		main.findViewById(R.id.lin_1).performClick();
		goods.findViewById(R.id.lly_sy).performClick();
		assertTrue(goods.isFinishing());
		// The finished screen's result code is handed to the home tab by hand, and the home tab
		// reacts by showing the main tab tagged A_TAB.
		shadowOf(home).receiveResult(opened, shadowOf(goods).getResultCode(), null);
		assertEquals("A_TAB", main.getTabHost().getCurrentTabTag());

		goods = open(opened);
		// With no user logged in, the last tab's button makes the main tab start the login screen
		// once the result reaches the home tab.
		goods.findViewById(R.id.lly_wd).performClick();
		shadowOf(home).receiveResult(opened, shadowOf(goods).getResultCode(), null);
		assertEquals(LoginIn.class.getName(), nextStarted(main).getComponent().getClassName());
	}
}
