/*
 * Robolectric tests for first start: Welcome's routing, the intro pages, and choosing a shop
 * nearby, by search, or by city and district. Settings are written straight into
 * AppConfig.limonStore with the application context, and each check reads them back from there.
 * Shop screens come from fromWelcome; rows waits until the shop list has an adapter and drawn
 * rows. Most choices end by checking the intent started next, the shop id saved and the extras
 * handed to the main tabs.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.CartItem;
import com.dorrovo.moba.bean.LoginResponse;
import com.dorrovo.moba.bean.UserInfo;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1, J2, J5-J7: first start, intro, finding and choosing a shop. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends JobTestSupport {
	private static void put(String key, String value) {
		// The application context is used so that every activity in the test reads the same stored
		// values.
		AppConfig.limonStore.put(key, value, RuntimeEnvironment.getApplication());
	}

	private static String welcomeGoesTo() {
		// Welcome decides during setup; it must start the next screen and be finishing, and only
		// the target's short class name is returned.
		Welcome w = Robolectric.buildActivity(Welcome.class).setup().get();
		Intent next = nextStarted(w);
		assertTrue(w.isFinishing());
		return next.getComponent().getShortClassName();
	}

	@Test
	public void welcomeRoutesByFirstStartSavedShopAndLogin() {
		// A fresh store routes to the intro. A stored first-launch flag of "false" routes to the
		// shop choice. A saved shop with auto login and a uid routes straight to the main tabs.
		assertEquals("com.dorrovo.moba.ui.SwitchMainActivity", welcomeGoesTo());
		put(AppConfig.firstLaunchKey, "false");
		assertEquals("com.dorrovo.moba.ui.SelectShop", welcomeGoesTo());
		put(AppConfig.shopIdKey, "1");
		put(AppConfig.autoLoginKey, "true");
		put(AppConfig.uidKey, "7");
		assertEquals("com.dorrovo.moba.ui.MainTab", welcomeGoesTo());
		// Auto login also puts the user into the update checker, with uid 7 read from the stored
		// string "7".
		assertEquals(7, UpdateManager.getSingleton().getChecker(null).getUserInfo().uid);
	}

	@Test
	public void introPastTheLastPageOpensTheShopChoice() {
		SwitchMainActivity intro = Robolectric.buildActivity(SwitchMainActivity.class).setup().get();
		// The intro has three pages; after moving to the last one the indicator layout's tag is
		// its third dot.
		assertEquals(3, intro.pager.getAdapter().getCount());
		intro.pager.setCurrentItem(2);
		settleFor(50);
		assertSame(intro.indexLayout.getChildAt(2), intro.indexLayout.getTag());
		// A touch on the last page goes on to the shop choice, and the first-launch flag is stored
		// as "false" so the intro is not shown again.
		intro.pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(SelectShop.class.getName(), nextStarted(intro).getComponent().getClassName());
		assertEquals("false", AppConfig.limonStore.getString(AppConfig.firstLaunchKey, intro));
	}

	@Test
	public void introButtonOpensTheShopChoice() {
		SwitchMainActivity intro = Robolectric.buildActivity(SwitchMainActivity.class).setup().get();
		intro.loginButton.performClick();
		assertEquals(SelectShop.class.getName(), nextStarted(intro).getComponent().getClassName());
		assertEquals("false", AppConfig.limonStore.getString(AppConfig.firstLaunchKey, intro));
	}

	private static SelectShop selectShop() {
		return fromWelcome();
	}

	private static ListView rows(final SelectShop shop) {
		final ListView list = (ListView) shop.findViewById(R.id.resultList);
		// More than two children means the list has drawn shop rows as well as its two entries
		// that are not shops.
		assertTrue(settle(() -> list.getAdapter() != null && list.getChildCount() > 2));
		return list;
	}

	@Test
	public void nearbyShopsAreListedAndAnOpenOneIsChosen() {
		SelectShop shop = selectShop();
		ListView list = rows(shop);
		// Five shops plus the two further entries the adapter counts.
		assertEquals(5 + 2, list.getAdapter().getCount());
		assertNotNull(findText(list, "橙果自营店"));
		// Position 1 is the first shop row, shop id 1, and it is open, so it is chosen.
		shadowOf(list).performItemClick(1);
		Intent main = nextStarted(shop);
		assertEquals(MainTab.class.getName(), main.getComponent().getClassName());
		// The choice saves the shop id and sends the shop's detail and its five goods types to the
		// main tabs.
		assertEquals("1", AppConfig.limonStore.getString(AppConfig.shopIdKey, shop));
		assertEquals("橙果自营店", ((com.dorrovo.moba.bean.ShopDetail) main.getSerializableExtra("INTENT_KEY_SHOPINFO")).name);
		assertEquals(5, ((com.dorrovo.moba.bean.GoodTypesResponse) main.getSerializableExtra("INTENT_KEY_TGetShopGoodFTypesRsp")).getGoodTypes().size());
	}

	@Test
	public void aClosedShopIsRefused() {
		final SelectShop shop = selectShop();
		rows(shop);
		((EditText) shop.findViewById(R.id.editText2)).setText("夜猫");
		// The name search leaves one shop, and that shop is closed.
		shop.findViewById(R.id.button2).performClick();
		final ListView list = (ListView) shop.findViewById(R.id.resultList);
		assertTrue(settle(() -> list.getAdapter().getCount() == 1 + 2 && list.getChildCount() > 1));
		shadowOf(list).performItemClick(1);
		assertEquals("该店已经停止营业", ShadowToast.getTextOfLatestToast());
		// A closed shop gives a toast and starts no activity.
		assertNull(shadowOf(shop).getNextStartedActivity());
	}

	@Test
	public void noShopNearbyAsksForTheManualChoice() throws Exception {
		// The seed file holds only a version line, so the server started from it has no shop data.
		java.io.File seed = java.io.File.createTempFile("seed", ".txt");
		java.nio.file.Files.write(seed.toPath(), "version|1.0|1|u|n\n".getBytes("UTF-8"));
		// Port 0 lets the server pick a free port, and the http.proxyPort property is pointed at
		// it, so the screen's location lookup finds no community and asks for a manual choice.
		int port = shopserver.ShopServer.start(0, seed.getPath());
		System.setProperty("http.proxyPort", "" + port);
		SelectShop shop = selectShop();
		assertTrue(settle(() -> "无法定位小区，请手动选择".equals(ShadowToast.getTextOfLatestToast())));
		seed.delete();
	}

	@Test
	public void searchByNameWithTheButtonAndThePopup() {
		SelectShop shop = selectShop();
		rows(shop);
		((EditText) shop.findViewById(R.id.editText2)).setText("便利");
		shop.findViewById(R.id.button2).performClick();
		// The button search for this name returns one shop, and the adapter again counts two more
		// entries.
		assertTrue(settle(() -> ((ListView) shop.findViewById(R.id.resultList)).getAdapter().getCount() == 1 + 2));

		shop.findViewById(R.id.editText2).performClick();
		EditText input = shop.shopSearchPopup.getSearchEditText();
		// Searching with an empty popup field only shows a toast asking for a community name.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入小区名称", ShadowToast.getTextOfLatestToast());
		input.setText("果");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		final ListView found = shop.shopSearchPopup.getResultListView();
		// The popup lists two shops for the query, and the first result saved in shopResults is
		// the shop with id 1's name.
		assertTrue(settle(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2));
		assertEquals("橙果自营店", shop.shopResults.get(0).getName());
	}

	@Test
	public void manualChoiceByCommunityAndDistrict() {
		SelectShop shop = selectShop();
		shop.findViewById(R.id.title_bar_right_text).performClick();
		Intent cities = nextStarted(shop);
		// The city screen is opened with page 0.
		assertEquals(0, cities.getIntExtra("page", -1));
		CitySelect city = open(cities);
		final ListView districts = (ListView) city.findViewById(R.id.resultList);
		// Five districts plus the two extra adapter entries.
		assertTrue(settle(() -> districts.getAdapter().getCount() == 5 + 2 && districts.getChildCount() > 2));
		assertNotNull(findText(districts, "朝阳区"));
		// each district goes on with the city it was listed under: 密云县 under 110200
		shadowOf(districts).performItemClick(4);
		assertEquals("110200", ((CartItem) nextStarted(city).getSerializableExtra("INTENT_KEY_TDistrict")).id);
		// Position 1 is a district listed under city 110100, and its intent is the one carried on
		// to the shop list.
		shadowOf(districts).performItemClick(1);
		Intent district = nextStarted(city);
		assertEquals("110100", ((CartItem) district.getSerializableExtra("INTENT_KEY_TDistrict")).id);
		SelectShopList shops = open(district);
		final ListView names = (ListView) shops.findViewById(R.id.resultList);
		// Exactly two children: the list draws a single shop row for this district.
		assertTrue(settle(() -> names.getAdapter() != null && names.getChildCount() == 2));
		assertNotNull(findText(names, "果鲜生水果店"));
		shadowOf(names).performItemClick(1);
		Intent main = nextStarted(shops);
		assertEquals(MainTab.class.getName(), main.getComponent().getClassName());
		// The shop picked in the district list is saved as shop id 3 before the main tabs open.
		assertEquals("3", AppConfig.limonStore.getString(AppConfig.shopIdKey, shops));
	}
}
