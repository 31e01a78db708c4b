package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** J3, J4, J9, J65, J66: the main tabs, leaving, switching shop, push alias and tags, location. */
@RunWith(RobolectricTestRunner.class)
public class MainTabJobsTest extends JobTestSupport {
	/** The shop choice with its first shop chosen: the intent of the main tabs it opens. */
	static Intent firstShopChosen() {
		// fromWelcome marks the first launch as done, so Welcome routes straight on to SelectShop;
		// the unchecked cast fails if it routes anywhere else.
		final SelectShop shop = fromWelcome();
		final ListView list = (ListView) shop.findViewById(R.id.resultList);
		// The list fills from the server in a background task, so the test waits for more than two
		// children before position 1 can be clicked as a laid-out row.
		assertTrue(settle(() -> list.getChildCount() > 2));
		shadowOf(list).performItemClick(1);
		// Returns the MainTab intent without opening it, so a test can build the activity with its
		// own controller, as the location test does.
		return nextStarted(shop);
	}

	/** The shop choice, its first shop chosen, and the main tabs it opens. */
	static MainTab mainTab() {
		return open(firstShopChosen());
	}

	/**
	 * Reads the text view inside the title bar; the tests expect the shop name on the first tab
	 * and a different title on another tab.
	 */
	private static String title(MainTab main) {
		return ((TextView) main.titleBar.findViewById(R.id.title_bar_title)).getText().toString();
	}

	@Test
	public void tabsSwitchWithTitlesAndTheLastTwoNeedALogin() throws Exception {
		MainTab main = mainTab();
		assertEquals("橙果自营店", title(main));
		assertEquals(Tab_1Module.class.getName(), shadowOf(shadowOf(main.getTabHost()).getSpecByTag("A_TAB"))
				.getContentAsIntent().getComponent().getClassName());
		// lin_1 switches to C_TAB and retitles the bar, while lin_3 with nobody logged in starts
		// LoginIn and leaves the current tab as it was.
		main.findViewById(R.id.lin_1).performClick();
		assertEquals("C_TAB", main.getTabHost().getCurrentTabTag());
		assertEquals("生活", title(main));
		main.findViewById(R.id.lin_3).performClick();
		assertEquals(LoginIn.class.getName(), nextStarted(main).getComponent().getClassName());
		assertEquals("C_TAB", main.getTabHost().getCurrentTabTag());

		// The login is only stored in preferences while MainTab is already open, yet the same
		// lin_3 click now reaches E_TAB, so the gate checks the login at click time.
		logIn("13800000001");
		main.findViewById(R.id.lin_3).performClick();
		assertEquals("E_TAB", main.getTabHost().getCurrentTabTag());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() {
		MainTab main = mainTab();
		// The first press only shows the toast; after 2300 ms of looper and wall time it has
		// lapsed, so the next press counts as a first one again and only the third, right after,
		// finishes.
		main.onBackPressed();
		assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		settleFor(2300);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void switchingShopLoggedOutGoesStraightToTheChoice() {
		MainTab main = mainTab();
		// Logged out, a tap on the title opens SelectShop at once with page 1 and no confirm
		// dialog.
		main.titleBar.findViewById(R.id.title_bar_title).performClick();
		Intent choice = nextStarted(main);
		assertEquals(SelectShop.class.getName(), choice.getComponent().getClassName());
		assertEquals(1, choice.getIntExtra("page", -1));
	}

	@Test
	public void switchingShopLoggedInClearsTheCartAfterTheConfirm() throws Exception {
		String uid = logIn("13800000002");
		// One goods in the user's cart on the server gives the switch a cart to clear, so it must
		// ask for confirmation first.
		ResponseXmlParser.parseSimpleResponse(IoUtil.toStream(post("AddCarReq", new AddCarReq("" + uid, "1", "101", "2", "6.80"))));
		MainTab main = mainTab();
		main.titleBar.findViewById(R.id.title_bar_title).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		// dialog_button_1 accepts; the choice then opens on page 0, unlike the logged-out page 1.
		confirm.findViewById(R.id.dialog_button_1).performClick();
		Intent choice = nextStarted(main);
		assertEquals(SelectShop.class.getName(), choice.getComponent().getClassName());
		assertEquals(0, choice.getIntExtra("page", -1));
		// The cart is emptied by a background request, so the server's cart list is polled until
		// it comes back empty.
		assertTrue(settle(() -> ResponseXmlParser.parseCarGoodsListResponse(
				IoUtil.toStream(post("GetCarGoodsReq", new GetCarGoodsReq("" + uid, "1", "30")))).getItems().isEmpty()));
	}

	@Test
	public void pushAliasAndShopTagAreSetAndABadTagIsRefused() throws Exception {
		logIn("13800000003");
		MainTab main = mainTab();
		// Alias and tags are set asynchronously and the success message is logged twice, once
		// after the alias and once after the tags, as the two handler logs confirm.
		assertTrue(settle(() -> ShadowLog.getLogsForTag("MainTab").stream()
				.filter(l -> l.msg.equals("Set tag and alias success")).count() == 2));
		assertTrue(ShadowLog.getLogsForTag("MainTab").stream().anyMatch(l -> l.msg.equals("Set alias in handler.")));
		assertTrue(ShadowLog.getLogsForTag("MainTab").stream().anyMatch(l -> l.msg.equals("Set tags in handler.")));
		// A tag with spaces and an exclamation mark is refused with the error toast.
		main.setTags("shop 1 tag!");
		assertEquals(main.getString(R.string.error_tag_gs_empty), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void positionsFromTheLocationClientReachTheReceiverUntilTheTabsClose() {
		// The location client takes its fix from these system properties; the finally block clears
		// them so no later test gets a position.
		System.setProperty("location.latitude", "39.9");
		System.setProperty("location.longitude", "116.4");
		try {
			ActivityController<MainTab> main = Robolectric.buildActivity(MainTab.class, firstShopChosen()).setup();
			// The receiver logs each fix as lat2> and lng2> lines; the first one shows a position
			// arrived.
			assertTrue(settle(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("lat2>39.9"))));
			assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("lng2>116.4")));
			// one every 30 s while the tabs are open, none once they are closed
			ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
			// Thirty seconds of looper time bring exactly one more fix, two in all.
			assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.equals("lat2>39.9")).count());
			// Background work is let finish here so that no queued fix lands after destroy and
			// changes the count.
			assertTrue(settle(JobTestSupport::quiet));
			main.pause().stop().destroy();
			// Sixty seconds after destroy would bring two more fixes if updates were still
			// running; the count must stay at 2.
			ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
			assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.equals("lat2>39.9")).count());
		} finally {
			System.clearProperty("location.latitude");
			System.clearProperty("location.longitude");
		}
	}
}
