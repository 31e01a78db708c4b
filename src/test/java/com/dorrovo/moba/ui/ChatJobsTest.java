/*
 * Covers the chat with a shop opened from a goods page, and the chat screen itself. The first test
 * walks from the home tile to ShopGoods and then to WebGoodsInfoNor. It checks that the chat icon
 * needs a login, then follows the launcher intent to a ChattingActivity addressed to the shop's
 * number, and finally checks that a kick-off broadcast closes the goods page. The second test
 * clears MessageStore and drives the input field, the send button and the voice button directly.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.yuntongxun.ecdemo.ui.LauncherActivity;
import com.yuntongxun.ecdemo.ui.chatting.ChattingActivity;
import com.yuntongxun.ecdemo.ui.chatting.ChattingFragment;
import com.yuntongxun.ecdemo.ui.chatting.MessageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J63 a chat with the shop from a goods page; J64 texts, test runs and voice in the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends JobTestSupport {
	@Test
	public void aGoodsPageOpensTheShopsChatAfterALoginAndClosesOnKickOff() throws Exception {
		ShopGoods goods = open(nextStarted(clickMore(ShopHomeJobsTest.home())));
		final ProGoodsFragment page = (ProGoodsFragment) goods.fragments.get(0);
		assertTrue(settle(() -> page.listView.getChildCount() > 2));
		// Row 1 is clicked only after the wait for more than two rows, so it exists.
		shadowOf(page.listView).performItemClick(1);
		WebGoodsInfoNor detail = open(nextStarted(goods));

		detail.findViewById(R.id.iv_im).performClick();
		// Without a login the icon only shows a toast. After logIn the same click starts the
		// launcher with launcher_from set to 1.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		logIn("13800000031");
		detail.findViewById(R.id.iv_im).performClick();
		Intent launcher = nextStarted(detail);
		assertEquals(1, launcher.getIntExtra("launcher_from", 0));
		// The launcher opens the chat with the shop's number as recipient and the shop name as
		// title.
		ChattingActivity chat = open(nextStarted(open(launcher)));
		assertEquals("010-65000001", chat.getIntent().getStringExtra(ChattingFragment.RECIPIENTS));
		assertEquals("橙果自营店", ((TextView) chat.findViewById(R.id.im_topbar_title)).getText().toString());

		// The kick-off action, sent from the goods page, makes it finish after a short settle.
		detail.sendBroadcast(new Intent("com.yuntongxun.Intent_ACTION_KICK_OFF"));
		settleFor(50);
		assertTrue(detail.isFinishing());
	}

	private static Tab_1Module clickMore(Tab_1Module home) {
		home.findViewById(R.id.iv_gengduo).performClick();
		return home;
	}

	@Test
	public void textsAndTestRunsShowInTheChatAndATooShortVoiceIsNotSent() {
		// Clears the stored messages so that this test's rows start at index 0.
		MessageStore.clear();
		final ChattingActivity chat = open(new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class)
				.putExtra(ChattingFragment.RECIPIENTS, "010-65000001"));
		final ListView list = (ListView) chat.findViewById(R.id.im_chatting_list);
		EditText input = (EditText) chat.findViewById(R.id.im_footer_input);
		send(chat, "你好");
		// Sending clears the input and adds the text as row 0.
		assertEquals("", input.getText().toString());
		assertEquals("你好", row(list, 0));

		send(chat, "starttest://5");
		assertTrue(settle(() -> list.getAdapter().getCount() == 2));
		assertEquals("test 5", row(list, 1));
		send(chat, "endtest://");
		settleFor(1500);
		assertEquals(2, list.getAdapter().getCount());

		View voice = chat.findViewById(R.id.im_footer_voice);
		// A press and release 50 ms apart is too short a recording: the popup shows its hint and
		// no message row is added.
		voice.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		settleFor(50);
		voice.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		settleFor(50);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("录音时间太短", ((TextView) popup.getContentView().findViewById(R.id.im_record_hint)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
	}

	/**
	 * Each send settles for 50 ms so the list reflects it before the caller checks.
	 */
	private static void send(ChattingActivity chat, String text) {
		((EditText) chat.findViewById(R.id.im_footer_input)).setText(text);
		chat.findViewById(R.id.im_footer_send).performClick();
		settleFor(50);
	}

	/**
	 * Binds a new row view for position i and reads its message text.
	 */
	private static String row(ListView list, int i) {
		View row = list.getAdapter().getView(i, null, list);
		return ((TextView) row.findViewById(R.id.im_item_content)).getText().toString();
	}
}
