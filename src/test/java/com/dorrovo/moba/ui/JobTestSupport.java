package com.dorrovo.moba.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovo.moba.request.LoginReq;
import com.dorrovo.moba.request.SendCheckCodeReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.request.base.XmlMessage;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;
import java.time.Duration;
import com.bom2.nmwork.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import android.content.Context;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.toolutil.DeviceInfoUtil;
import java.net.URLEncoder;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

/** The screen job tests' set-up, which they extend, and their helpers: the shop server stand-in, the looper, view finders. */
public abstract class JobTestSupport {

	private TimeZone zone;

	/**
	 * Each test starts with a freshly seeded shop server stand-in that the app's HTTP goes to,
	 * nobody logged in and the screen size Welcome would have set. It runs where it is midday.
	 */
	@Before
	public void startServer() {
		zone = midday();
		int port = ShopServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		UpdateManager.getSingleton().setChecker(null);
		MyApplication.screenInfo = new com.dorrovo.toolutil.ScreenInfo();
		MyApplication.screenInfo.screenWidth = 480;
	}

	@After
	public void stopServer() {
		// let the test's background tasks end here, not in the next test's looper
		settle(JobTestSupport::quiet);
		ShopServer.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		TimeZone.setDefault(zone);
	}

	/**
	 * The seed's shops are open "00:00-23:59" and the app counts both ends as closed: this sets the
	 * default time zone to one where it is now midday, whatever the hour here; returns the zone it replaces.
	 */
	public static TimeZone midday() {
		TimeZone old = TimeZone.getDefault();
		long day = TimeUnit.DAYS.toMinutes(1);
		long offset = (day / 2 - TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) % day + day) % day;
		if (offset > day / 2) {
			offset -= day;
		}
		TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%s%02d:%02d",
				offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
		return old;
	}

	/**
	 * Runs the main looper, its clock following the wall clock, and lets background tasks finish,
	 * until cond holds or 10 s pass.
	 */
	public static boolean settle(Callable<Boolean> cond) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				if (cond.call()) {
					return true;
				}
			} catch (Exception e) {
				// not there yet
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/** True when no background task runs and the main looper has nothing due: every answer has been shown. */
	public static boolean quiet() {
		java.util.concurrent.ThreadPoolExecutor pool =
				(java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		return pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
	}

	/** Runs the main looper for about ms milliseconds. */
	public static void settleFor(long ms) {
		final long end = System.currentTimeMillis() + ms;
		settle(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return System.currentTimeMillis() > end;
			}
		});
	}

	/** The next Intent that activity starts, waiting for it; null after 10 s. */
	public static Intent nextStarted(Activity activity) {
		final ShadowActivity shadow = shadowOf(activity);
		settle(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadow.peekNextStartedActivity() != null;
			}
		});
		return shadow.getNextStartedActivity();
	}

	/** Creates, starts and resumes the Activity that intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		try {
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(c, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Launches the app's launcher screen, Welcome, past the first start, and opens the screen it routes to. */
	public static <T extends Activity> T fromWelcome() {
		AppConfig.limonStore.put(AppConfig.firstLaunchKey, "false", RuntimeEnvironment.getApplication());
		return open(nextStarted(Robolectric.buildActivity(Welcome.class).setup().get()));
	}

	/** The first shown TextView under root whose text is text, or null. */
	public static TextView findText(View root, String text) {
		if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** One request as the app's tasks send it (URL-encoded envelope); the decoded reply. */
	public static String post(String type, XmlMessage body) throws Exception {
		RequestMessage msg = new RequestMessage();
		msg.setBody(body);
		msg.buildMessage(type);
		return URLDecoder.decode(HttpUtil.postCompressed(
				"http://shop.example:80/app/HttpService", URLEncoder.encode(msg.toXml(), "utf-8")), "utf-8");
	}

	/** A new user on the server, logged in in the app as the login screen leaves it (uid, name). */
	public static String logIn(String mobile) throws Exception {
		post("SendCheckCodeReq", new SendCheckCodeReq(mobile, "1234"));
		String uid = "" + ResponseXmlParser.parseUserInfoResponse(IoUtil.toStream(
				post("LoginReq", new LoginReq(mobile, "1234", "", "", "android")))).getUserInfo().uid;
		Context ctx = RuntimeEnvironment.getApplication();
		AppConfig.limonStore.put(AppConfig.autoLoginKey, "true", ctx);
		AppConfig.limonStore.put(AppConfig.uidKey, uid, ctx);
		AppConfig.limonStore.put(AppConfig.nameKey, mobile, ctx);
		UpdateManager.getSingleton().setChecker(null);
		return uid;
	}

	/** The main tab (not shown) that the screens reach through MyApplication, on a seeded shop. */
	public static MainTab mainTab(String sid, String name, String startPrice, String fee, String hours) {
		ShopDetail shop = new ShopDetail(null);
		shop.id = sid;
		shop.name = name;
		shop.startprice = startPrice;
		shop.extra = fee;
		shop.businessTime = hours;
		MainTab tab = Robolectric.buildActivity(MainTab.class).get();
		tab.setShopInfo(shop);
		((MyApplication) RuntimeEnvironment.getApplication()).setMainTab(tab);
		// as Welcome and MainTab leave it
		MyApplication.screenInfo = DeviceInfoUtil.getScreenInfo(Robolectric.setupActivity(android.app.Activity.class));
		return tab;
	}

	/** The showing InfoDialog / ConfirmDialog whose message starts with text (null: any), once one shows. */
	public static Dialog systemDialog(final String text) {
		final Dialog[] found = new Dialog[1];
		settle(new Callable<Boolean>() {
			public Boolean call() {
				for (Dialog d : ShadowDialog.getShownDialogs()) {
					TextView message = d.isShowing() ? (TextView) d.findViewById(R.id.system_dialog_textview) : null;
					if (message != null && (text == null || message.getText().toString().startsWith(text))) {
						found[0] = d;
					}
				}
				return found[0] != null;
			}
		});
		return found[0];
	}
}
