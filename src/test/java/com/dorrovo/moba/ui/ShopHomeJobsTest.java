/*
 * Robolectric tests for the shop home tab: its category grid, banner, activity tiles and the error
 * row shown without a network. The shared home helper builds the main tabs, opens the intent held
 * by the tab tagged A_TAB as its own activity, and waits until the tab's activity info is bound.
 * Each tile test then clicks a view and checks the toast shown or the intent started. The network
 * test builds the tab itself so it can take the network away before the tab starts.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.bom2.nmwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J10-J12: the shop home tab, its banner and activity tiles. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeJobsTest extends JobTestSupport {
	/** Tab 1 of the main tabs, started from the intent its tab holds, once its tiles are bound. */
	static Tab_1Module home() {
		MainTab main = MainTabJobsTest.mainTab();
		// The tab's content intent is read from the TabHost spec tagged A_TAB and opened as a
		// separate activity.
		final Tab_1Module home = open(shadowOf(shadowOf(main.getTabHost()).getSpecByTag("A_TAB")).getContentAsIntent());
		// The test waits until activityInfo is set, because the tiles depend on it.
		assertTrue(settle(() -> home.activityInfo != null));
		return home;
	}

	@Test
	public void homeShowsCategoriesBannerAndTiles() {
		final Tab_1Module home = home();
		GridView grid = (GridView) home.findViewById(R.id.resultList);
		// The grid holds one cell per goods category, five here.
		assertEquals(5, grid.getAdapter().getCount());
		assertTrue(settle(() -> home.findViewById(R.id.framelayout).getVisibility() == View.VISIBLE));
		ViewPager banner = (ViewPager) home.findViewById(R.id.viewflow);
		// More than two banner pages are expected once the ads arrive.
		assertTrue(banner.getAdapter().getCount() > 2);
		home.findViewById(R.id.iv_tuangou).performClick();
		// With no group buy on offer, the group-buy tile only shows a toast and starts nothing.
		assertEquals("暂无团购", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBannerAdOpensItsPage() {
		final Tab_1Module home = home();
		final ViewPager banner = (ViewPager) home.findViewById(R.id.viewflow);
		assertTrue(settle(() -> banner.getChildCount() > 0));
		banner.getChildAt(0).performClick();
		Intent page = nextStarted(home);
		assertEquals(WebGoodsInfo.class.getName(), page.getComponent().getClassName());
		// Only the prefix is checked; the ad id that follows comes from the banner's data.
		assertTrue(page.getStringExtra("url").startsWith("http://app.example:80/portal/ad?id="));
	}

	@Test
	public void lotteryNeedsALoginAndFlashSaleAndMoreOpenTheirPages() {
		final Tab_1Module home = home();
		home.findViewById(R.id.iv_choujiang).performClick();
		// No user is logged in here, so the lottery tile leads to the login screen.
		assertEquals(LoginIn.class.getName(), nextStarted(home).getComponent().getClassName());
		home.findViewById(R.id.iv_qianggou).performClick();
		// The flash-sale URL carries shop id 1 and uid 0 while nobody is logged in.
		assertEquals("http://app.example:80/portal/timelimit?sid=1&uid=0", nextStarted(home).getStringExtra("url"));
		home.findViewById(R.id.iv_gengduo).performClick();
		assertEquals(ShopGoods.class.getName(), nextStarted(home).getComponent().getClassName());
	}

	@Test
	public void withoutNetworkTheErrorRowShowsAndItsButtonRetries() {
		MainTab main = MainTabJobsTest.mainTab();
		Intent tab = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("A_TAB")).getContentAsIntent();
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The online network info is saved so it can be restored before the retry.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		final Tab_1Module home = open(tab);
		// The error row must be visible as soon as the tab starts with no active network.
		assertEquals(View.VISIBLE, home.findViewById(R.id.err_layout).getVisibility());
		shadowOf(cm).setActiveNetworkInfo(online);
		home.findViewById(R.id.err_button_refresh).performClick();
		// The retry hides the error row at once, and the content frame shows only after the load
		// finishes.
		assertEquals(View.GONE, home.findViewById(R.id.err_layout).getVisibility());
		assertTrue(settle(() -> home.findViewById(R.id.framelayout).getVisibility() == View.VISIBLE));
	}
}
