/*
 * Drives one Robolectric-built WebViewUI through a single ordered test. It first registers a fake
 * text/plain share target with the shadow package manager, then launches the activity with url and
 * title extras. It then checks the first load, link handling, the menu, the back-key dialogs, the
 * share dialog and finishing. Every step works on the same activity and WebView, so the order
 * matters. The main-grid page must be reported started before the back key asks to leave. The
 * detail page, with no history, is what lets the last back key finish the activity.
 */
package com.dorrovo.moba.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bom2.nmwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** WebViewUI: its page, title, menu, exit dialog and share targets (J60e). */
@RunWith(RobolectricTestRunner.class)
public class WebViewUIJobTest {

	@Test
	public void j60e_webViewUI() {
		Context app = RuntimeEnvironment.getApplication();
		// This ACTION_SEND text/plain target is the only entry the share dialog can list later,
		// which is why that dialog's adapter is expected to hold exactly 1 item.
		ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = "com.example.chat";
		target.activityInfo.name = "com.example.chat.Share";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), target);

		Intent intent = new Intent(app, WebViewUI.class).putExtra("url", "http://app.example:80/m/index.html")
				.putExtra("title", "生活服务");
		// setup() runs the activity through create, start and resume, so the first load of the url
		// extra has already happened when the WebView is read.
		WebViewUI ui = Robolectric.buildActivity(WebViewUI.class, intent).setup().get();
		WebView view = (WebView) ui.findViewById(R.id.webView);
		assertEquals("http://app.example:80/m/index.html", shadowOf(view).getLastLoadedUrl());
		assertEquals("生活服务", ((TextView) ui.findViewById(R.id.title_bar_title)).getText().toString());

		// links load in place; the dialer takes tel: links
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://app.example:80/m/list.html");
		assertEquals("http://app.example:80/m/list.html", shadowOf(view).getLastLoadedUrl());
		// A tel: URL is not loaded into the page; the next started activity carries ACTION_DIAL
		// instead.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:010-55501234");
		assertEquals(Intent.ACTION_DIAL, shadowOf(ui).getNextStartedActivity().getAction());

		// menu: reload, re-login and exit ask first
		RoboMenu menu = new RoboMenu(ui);
		ui.onCreateOptionsMenu(menu);
		// The item indexes follow the order onCreateOptionsMenu adds them, as these asserts show:
		// index 2 reloads at once, index 0 asks about re-login and index 1 asks about exiting.
		ui.onOptionsItemSelected(menu.getItem(2));
		assertEquals(1, shadowOf(view).getReloadInvocations());
		ui.onOptionsItemSelected(menu.getItem(0));
		assertEquals("重新登录？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ui.onOptionsItemSelected(menu.getItem(1));
		assertEquals("退出系统？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// back on the main grid page asks to leave the app
		shadowOf(view).getWebViewClient().onPageStarted(view, "http://app.example:80/m/mainGrids.dow", null);
		// The key goes straight to onKeyDown rather than through the view tree, so only the
		// activity's own back handling is tested.
		ui.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("是否退出系统？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// share targets (WebViewUIShareListener; no control of the screen hands it a tap)
		new WebViewUIShareListener(ui).onResult(null, null);
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享给好友", shadowOf(share).getTitle().toString());
		assertEquals(1, share.getListView().getAdapter().getCount());

		shadowOf(view).getWebViewClient().onPageStarted(view, "http://app.example:80/m/detail.html", null);
		// With no WebView history, back cannot step the page back and instead finishes the
		// activity.
		shadowOf(view).setCanGoBack(false);
		ui.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ui.isFinishing());
	}
}
