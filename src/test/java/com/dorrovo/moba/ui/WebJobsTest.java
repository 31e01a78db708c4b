/*
 * Robolectric tests of the app's web screens: the community tab, the forum tab, WebInfo, and
 * WebView1 to WebView4. Each test builds the activity, reads the URL its WebView loaded from the
 * shadow, and drives its WebViewClient and WebChromeClient by direct calls, standing in for the
 * web engine. follow hands a link to the client without checking whether it was claimed. jsResult
 * gives the chrome client's alert, confirm and prompt handlers a result object whose answer the
 * test reads back. The forum test also covers the login gate, titles set by URL, reloading after a
 * name change, and file upload through camera or gallery.
 */
package com.dorrovo.moba.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.prefs.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Tab 3 community page, tab 4 forum, WebInfo and WebView1-4 (J60a-J60d). */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest extends JobTestSupport {

	private final Context app = RuntimeEnvironment.getApplication();

	private static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webView);
	}

	/** The link as the web engine hands it to the page's client. */
	private static void follow(Activity activity, String url) {
		WebView view = webView(activity);
		// The client's return value is ignored here; only what the link caused is checked.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
	}

	private static String titleBarTitle(Activity activity) {
		return ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString();
	}

	/** What the web engine waits on for the page's answer. */
	private static JsPromptResult jsResult() {
		// The receiver does nothing, because the test reads the answer straight from the result
		// object.
		return new JsPromptResult(new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult result) {
			}
		});
	}

	/** An app on the device that takes shared text. */
	private void installShareTarget() {
		// One resolve info for plain-text ACTION_SEND is registered, so the share dialog lists
		// exactly one app.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.example.chat";
		info.activityInfo.name = "com.example.chat.Share";
		info.nonLocalizedLabel = "聊天";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
	}

	@Test
	public void j60a_communityTab() {
		installShareTarget();
		Tab_3Module tab = Robolectric.buildActivity(Tab_3Module.class).setup().get();
		WebView view = webView(tab);
		assertEquals("http://app.example:80/shequ/shequ.html", shadowOf(view).getLastLoadedUrl());
		// the plain-http page and its bridge get no access to the device's files
		assertFalse(view.getSettings().getAllowFileAccess());

		WebChromeClient chrome = shadowOf(view).getWebChromeClient();
		// Below 100 the title shows the loading text with the percentage; at 100 it becomes the
		// title the page reported.
		chrome.onProgressChanged(view, 40);
		assertEquals("页面加载中，请稍候...40%", tab.getTitle().toString());
		chrome.onReceivedTitle(view, "社区");
		chrome.onProgressChanged(view, 100);
		assertEquals("社区", tab.getTitle().toString());

		follow(tab, "http://app.example:80/shequ/post.html?openFileChooser");
		// A link containing openFileChooser starts a chooser for result.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(tab).getNextStartedActivityForResult().intent.getAction());
		follow(tab, "http://app.example:80/shequ/news.html");
		assertEquals("http://app.example:80/shequ/news.html", shadowOf(view).getLastLoadedUrl());

		// the share list (ShareDialogCallback; no control of the tab hands it a tap)
		new ShareDialogCallback(tab).onResult(null, null);
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享给好友", shadowOf(share).getTitle().toString());
		assertEquals(1, share.getListView().getAdapter().getCount());
	}

	@Test
	public void j60b_forumTab() throws Exception {
		// A shop is saved but no user is logged in, so selecting tab 2 starts the login screen
		// instead.
		AppConfig.limonStore.put(AppConfig.shopIdKey, "1", app);
		MainTab gate = Robolectric.buildActivity(MainTab.class).setup().get();
		gate.selectTab(2);
		assertEquals(LoginIn.class.getName(), nextStarted(gate).getComponent().getClassName());

		JobTestSupport.logIn("13900000060");
		MainTab mainTab = Robolectric.buildActivity(MainTab.class).setup().get();
		mainTab.selectTab(2);
		// Robolectric starts no tab activities of a TabActivity: the tab's screen is started here
		ActivityController<Tab_4Module> controller = Robolectric.buildActivity(Tab_4Module.class).setup();
		final Tab_4Module forum = controller.get();
		WebView view = webView(forum);
		// The forum URL carries the logged-in phone number as uid.
		assertEquals("http://forum.example:80/portal/tobbs?uid=13900000060", shadowOf(view).getLastLoadedUrl());

		// titles by URL, as pages finish
		shadowOf(view).performSuccessfulPageLoadClientCallbacks();
		view.loadUrl("http://forum.example:9200/bbs/forum.php?mod=viewthread&tid=7");
		ShadowLooper.idleMainLooper();
		// A thread URL sets the main tab's title bar to the detail title and shows the back
		// button.
		assertEquals("详情", titleBarTitle(mainTab));
		assertEquals(View.VISIBLE, mainTab.findViewById(R.id.title_bar_left).getVisibility());
		// The right-hand title button loads the forum home URL given here.
		mainTab.findViewById(R.id.title_bar_right_text).performClick();
		assertEquals("http://shop.example:9200/bbs/forum.php", shadowOf(view).getLastLoadedUrl());
		view.loadUrl("http://forum.example:9200/bbs/forum.php");
		ShadowLooper.idleMainLooper();
		// The forum home URL restores the tab title and hides the back button.
		assertEquals("圈子", titleBarTitle(mainTab));
		assertEquals(View.GONE, mainTab.findViewById(R.id.title_bar_left).getVisibility());
		shadowOf(view).setCanGoBack(true);
		mainTab.findViewById(R.id.title_bar_left).performClick();
		// When the view can go back, the back button calls goBack exactly once.
		assertEquals(1, shadowOf(view).getGoBackInvocations());

		// after a login elsewhere the forum reloads with the new name
		AppConfig.limonStore.put(AppConfig.nameKey, "13900000061", app);
		// The reload after the stored name changes is checked with debugMode set; pausing and
		// resuming then loads the forum URL with the new name.
		AppConfig.debugMode = true;
		controller.pause().resume();
		assertEquals("http://forum.example:80/portal/tobbs?uid=13900000061", shadowOf(view).getLastLoadedUrl());

		// upload: the page asks for a file, the dialog offers camera, gallery and cancel
		final Uri[] picked = new Uri[1];
		ValueCallback<Uri> upload = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				picked[0] = uri;
			}
		};
		WebChromeDialogClient chrome = (WebChromeDialogClient) shadowOf(view).getWebChromeClient();
		chrome.openFileChooser(upload, "image/*", "");
		// menu_2 is the gallery; the Uri in the result's data is what the page's callback
		// receives.
		forum.loadingDialog.findViewById(R.id.menu_2).performClick();
		Intent gallery = shadowOf(forum).getNextStartedActivityForResult().intent;
		File image = new File(app.getCacheDir(), "picked.jpg");
		// The picked file is created before the result arrives.
		image.createNewFile();
		shadowOf(forum).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		assertEquals(Uri.fromFile(image), picked[0]);

		chrome.openFileChooser(upload, "image/*", "");
		forum.loadingDialog.findViewById(R.id.menu_1).performClick();
		Intent camera = shadowOf(forum).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The camera writes to the Uri in its output extra, so the test writes a JPEG there; the
		// result carries no data, and the callback gets that output Uri.
		Uri shot = camera.getParcelableExtra("output");
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90,
				new FileOutputStream(new File(shot.getPath())));
		shadowOf(forum).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(shot, picked[0]);

		// the camera closed without a photo: the page gets none
		chrome.openFileChooser(upload, "image/*", "");
		forum.loadingDialog.findViewById(R.id.menu_1).performClick();
		shadowOf(forum).receiveResult(shadowOf(forum).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// A cancelled camera result delivers null to the page.
		assertEquals(null, picked[0]);

		// Uri.EMPTY is stored first, so the null below shows that menu_3 actively answered the
		// page with null.
		picked[0] = Uri.EMPTY;
		chrome.openFileChooser(upload, "image/*", "");
		forum.loadingDialog.findViewById(R.id.menu_3).performClick();
		assertEquals(null, picked[0]);

		// the page's alert, confirm and prompt
		JsResult alert = jsResult();
		chrome.onJsAlert(view, "", "已发帖", alert);
		// An alert is confirmed at once and also shows a dialog with its message.
		assertTrue(alert.getResult());
		assertNotNull(JobTestSupport.systemDialog("已发帖"));

		JsResult confirm = jsResult();
		chrome.onJsConfirm(view, "", "删除这个帖子？", confirm);
		// dialog_button_1 of the confirm dialog answers the page with true.
		JobTestSupport.systemDialog("删除这个帖子？").findViewById(R.id.dialog_button_1).performClick();
		assertTrue(confirm.getResult());

		final JsPromptResult prompt = jsResult();
		chrome.onJsPrompt(view, "", "昵称", "小橙", prompt);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The looper is idled so the positive button's handler runs and hands the prompt's default
		// value back as its result.
		ShadowLooper.idleMainLooper();
		assertEquals("小橙", prompt.getStringResult());
	}

	@Test
	public void j60c_webInfoPage() {
		Intent intent = new Intent(app, WebInfo.class).putExtra("url", "http://shop.example:80/shequ/help.html")
				.putExtra("title", "帮助");
		WebInfo info = Robolectric.buildActivity(WebInfo.class, intent).setup().get();
		assertEquals("http://shop.example:80/shequ/help.html", shadowOf(webView(info)).getLastLoadedUrl());
		assertEquals("帮助", titleBarTitle(info));

		follow(info, "tel:010-55501234");
		// WebInfo's client turns tel: links into ACTION_DIAL and loads http links in place.
		assertEquals(Intent.ACTION_DIAL, nextStarted(info).getAction());
		follow(info, "http://shop.example:80/shequ/faq.html");
		assertEquals("http://shop.example:80/shequ/faq.html", shadowOf(webView(info)).getLastLoadedUrl());

		info.findViewById(R.id.title_bar_left).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void j60d_webView1PagesAndBridge() {
		Intent intent = new Intent(app, WebView1.class).putExtra("Extras_INTENT_URL", "http://app.example:80/home");
		WebView1 page = Robolectric.buildActivity(WebView1.class, intent).setup().get();
		WebView view = webView(page);
		assertEquals("http://app.example:80/home", shadowOf(view).getLastLoadedUrl());
		// The title bar starts with the screen's default title before the page supplies one.
		assertEquals("青禾生活管家", titleBarTitle(page));

		// the page script hands its title to the bridge once the page has finished
		shadowOf(view).getWebViewClient().onPageFinished(view, "http://app.example:80/home");
		// A finished page makes the client run setosvalue() in the page, and the page then sets
		// the title through the commandImpl bridge.
		assertEquals("javascript:setosvalue()", shadowOf(view).getLastLoadedUrl());
		((BaseWebViewHolder) shadowOf(view).getJavascriptInterface("commandImpl")).setLocalWebtitlename("我的订单");
		assertEquals("我的订单", titleBarTitle(page));

		// a swipe to the right closes the page
		View touch = view;
		int width = page.findViewById(R.id.sildingFinishLayout).getWidth();
		long t = SystemClock.uptimeMillis();
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 100, 0));
		// The swipe starts at x 5 and ends at three quarters of the layout's width, 100 ms later.
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, width * 3 / 4, 100, 0));
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width * 3 / 4, 100, 0));
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		// The looper runs for a second, and a draw pass lets the sliding layout complete its
		// scroll before finishing the page with RESULT_FIRST_USER.
		page.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(page).getResultCode());
	}

	@Test
	public void j60d_webView2to4LoadTheirTabPages() {
		// Each of WebView2 to WebView4 loads the tab URL string resource that matches its number.
		assertEquals(app.getString(R.string.tab_url_2),
				shadowOf(webView(Robolectric.buildActivity(WebView2.class).setup().get())).getLastLoadedUrl());
		assertEquals(app.getString(R.string.tab_url_3),
				shadowOf(webView(Robolectric.buildActivity(WebView3.class).setup().get())).getLastLoadedUrl());
		assertEquals(app.getString(R.string.tab_url_4),
				shadowOf(webView(Robolectric.buildActivity(WebView4.class).setup().get())).getLastLoadedUrl());
	}
}
