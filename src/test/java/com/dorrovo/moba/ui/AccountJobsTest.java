/*
 * Drives the account screens the way a user does: it builds each activity, fills its fields and
 * clicks its buttons. Results that come back later on the looper, such as server replies, toasts
 * and finishing screens, are awaited with settle. Shared state lives in AppConfig.limonStore and
 * in the UpdateManager singleton's checker, which holds the logged-in user. Most tests log in
 * first through JobTestSupport.logIn, or through the screen with logInThroughScreen. meTab seeds
 * shop 1 before MainTab starts and then builds the "me" tab's screen itself. Results of screens
 * started for a result are fed back by hand with receiveResult.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.settle;
import static com.dorrovo.moba.ui.JobTestSupport.systemDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.custom_control.camera.CameraUI;
import com.dorrovo.moba.download.CompleteReceiver;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Login, logout, password, profile, feedback, update, about and call (J51-J58). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestSupport {

	/**
	 * The Robolectric application, used as the context for store reads and writes and for
	 * broadcasts.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Waits through settle until the latest toast has this text; because equals is called on the
	 * expected text, a missing toast (null) simply counts as not yet.
	 */
	private static boolean toastShows(final String text) {
		return settle(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/**
	 * Waits until the screen has called finish, which happens only after its server reply has
	 * arrived.
	 */
	private static boolean finishes(final Activity activity) {
		return settle(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	private static String dialogText() {
		return ((TextView) systemDialog(null).findViewById(R.id.system_dialog_textview)).getText().toString();
	}

	private static void tapTitleRight(Activity activity) {
		activity.findViewById(R.id.title_bar_right_text).performClick();
	}

	/** The check code the SMS stand-in wrote to the log. */
	private static String smsCode() {
		// Takes the last log line under the SmsSender tag and returns its last four characters as
		// the code; it throws if nothing is logged yet, so it is read only after the "sent" toast
		// has shown.
		String msg = ShadowLog.getLogsForTag("SmsSender").get(ShadowLog.getLogsForTag("SmsSender").size() - 1).msg;
		return msg.substring(msg.length() - 4);
	}

	/** Logs in through LoginIn as a user does; the screen closes. */
	private LoginIn logInThroughScreen(String mobile) {
		LoginIn login = Robolectric.buildActivity(LoginIn.class).setup().get();
		((EditText) login.findViewById(R.id.iv_username)).setText(mobile);
		login.findViewById(R.id.rll_username_button).performClick();
		assertTrue(toastShows("验证码已发送"));
		((EditText) login.findViewById(R.id.iv_pwd)).setText(smsCode());
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(finishes(login));
		return login;
	}

	/** MainTab on the seeded shop 1, showing the "me" tab. */
	private Tab_5Module meTab() {
		// The shop id is stored before MainTab is built, so MainTab starts on shop 1.
		AppConfig.limonStore.put(AppConfig.shopIdKey, "1", app);
		MainTab mainTab = Robolectric.buildActivity(MainTab.class).setup().get();
		mainTab.selectTab(3);
		// Robolectric starts no tab activities of a TabActivity: the tab's screen is started here
		return Robolectric.buildActivity(Tab_5Module.class).setup().get();
	}

	@Test
	public void j51_loginWithPhoneAndSmsCode() {
		LoginIn login = Robolectric.buildActivity(LoginIn.class).setup().get();
		Button getCode = (Button) login.findViewById(R.id.rll_username_button);
		EditText code = (EditText) login.findViewById(R.id.iv_pwd);

		// With the phone field empty, the request is refused with a toast at once, so no settle is
		// needed.
		getCode.performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

		((EditText) login.findViewById(R.id.iv_username)).setText("13900000051");
		getCode.performClick();
		assertTrue(toastShows("验证码已发送"));
		// After a code is sent, the button counts down with text ending in 秒 and takes no clicks
		// until the countdown ends.
		assertTrue(getCode.getText().toString().endsWith("秒"));
		assertTrue(!getCode.isClickable());

		// Picks a code that is sure to differ from the one sent: "1111" if the sent code is
		// "0000", and "0000" otherwise.
		code.setText("0000".equals(smsCode()) ? "1111" : "0000");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("验证码不匹配", ShadowToast.getTextOfLatestToast());

		code.setText(smsCode());
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(finishes(login));
		// A successful login leaves a non-zero uid on the checker and in the store, with the phone
		// number saved as the name and auto-login turned on.
		int uid = UpdateManager.getSingleton().getChecker(login).getUserInfo().uid;
		assertNotEquals(0, uid);
		assertEquals("" + uid, AppConfig.limonStore.getString(AppConfig.uidKey, login));
		assertEquals("13900000051", AppConfig.limonStore.getString(AppConfig.nameKey, login));
		assertEquals("true", AppConfig.limonStore.getString(AppConfig.autoLoginKey, login));
		assertTrue(AppConfig.debugMode);
		// the push alias of the user is set through LoginIn's handler
		assertTrue(settle(() -> ShadowLog.getLogsForTag("Login").stream().anyMatch(l -> l.msg.equals("Set tag and alias success"))));
	}

	@Test
	public void loginStateIsKeptAcrossARestart() {
		logInThroughScreen("13900000052");
		String uid = AppConfig.limonStore.getString(AppConfig.uidKey, app);
		// The checker is cleared, so the uid checked below can only come back from what the login
		// stored, when Welcome starts.
		AppConfig.limonStore.put(AppConfig.firstLaunchKey, "false", app);
		UpdateManager.getSingleton().setChecker(null);

		Robolectric.buildActivity(Welcome.class).setup();
		// Gives the main looper 1.5 seconds, so Welcome's delayed work runs before the uid is
		// read.
		JobTestSupport.settleFor(1500);
		assertEquals(uid, "" + UpdateManager.getSingleton().getChecker(app).getUserInfo().uid);
	}

	@Test
	public void j52_oldLoginScreen() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.findViewById(R.id.rll_username_button).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		// With no phone number or code entered, tapping login leaves the old screen open.
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(!login.isFinishing());
	}

	@Test
	public void j53_logoutFromMeTabAndFromSet() throws Exception {
		JobTestSupport.logIn("13900000053");
		// Auto-login is turned on first, so that the logout setting it to "false" can be seen.
		AppConfig.limonStore.put(AppConfig.autoLoginKey, "true", app);
		Tab_5Module me = meTab();
		me.findViewById(R.id.rly_logout).performClick();
		assertEquals("false", AppConfig.limonStore.getString(AppConfig.autoLoginKey, app));
		assertEquals("", AppConfig.limonStore.getString(AppConfig.nameKey, app));
		assertEquals(0, UpdateManager.getSingleton().getChecker(app).getUserInfo().uid);
		MainTab mainTab = ((MyApplication) app).getMainTab();
		// After logout from the "me" tab, the application's MainTab is back on its first tab.
		assertEquals("A_TAB", mainTab.getTabHost().getCurrentTabTag());

		// Auto-login is turned on again, so the logout from Set can be checked the same way; that
		// logout opens the old Login screen and closes both Set and MainTab.
		AppConfig.limonStore.put(AppConfig.autoLoginKey, "true", app);
		Set set = Robolectric.buildActivity(Set.class).setup().get();
		set.findViewById(R.id.btn_login).performClick();
		assertEquals("false", AppConfig.limonStore.getString(AppConfig.autoLoginKey, app));
		assertEquals(Login.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		assertTrue(set.isFinishing());
		assertTrue(mainTab.isFinishing());
	}

	@Test
	public void j54_changePassword() throws Exception {
		// the server keeps the login code ("1234") as the password until one is set
		JobTestSupport.logIn("13900000054");
		UpdatePwd pwd = Robolectric.buildActivity(UpdatePwd.class).setup().get();
		EditText oldPwd = (EditText) pwd.findViewById(R.id.editText_phone);
		EditText newPwd = (EditText) pwd.findViewById(R.id.editText_pwd);
		oldPwd.setText("9999");
		newPwd.setText("abcd");
		pwd.findViewById(R.id.button_next).performClick();
		// A wrong old password is reported in the system dialog, not in a toast.
		assertEquals("原密码错误", dialogText());

		// Auto-login is turned on, so the test can see that a password change turns it off again.
		AppConfig.limonStore.put(AppConfig.autoLoginKey, "true", app);
		oldPwd.setText("1234");
		pwd.findViewById(R.id.button_next).performClick();
		assertTrue(toastShows("密码修改成功"));
		assertTrue(pwd.isFinishing());
		assertEquals("false", AppConfig.limonStore.getString(AppConfig.autoLoginKey, app));
	}

	@Test
	public void j55_profileNicknameNameSexAndPhoto() throws Exception {
		JobTestSupport.logIn("13900000055");
		final PerInfo perInfo = Robolectric.buildActivity(PerInfo.class).setup().get();
		// PerInfo loads the profile from the server; the test waits until userInfo is set before
		// it reads the points.
		assertTrue(settle(new Callable<Boolean>() {
			public Boolean call() {
				return perInfo.userInfo != null;
			}
		}));
		assertEquals("0", ((TextView) perInfo.findViewById(R.id.tv_points)).getText().toString());

		// nickname: empty is refused, then saved and shown on PerInfo and on the "me" tab
		perInfo.findViewById(R.id.rly_nick).performClick();
		// PerInfo starts EditNick for a result; the test builds EditNick from that same intent and
		// later hands its result back with receiveResult, since nothing here delivers it.
		Intent toNick = shadowOf(perInfo).getNextStartedActivityForResult().intent;
		EditNick nick = Robolectric.buildActivity(EditNick.class, toNick).setup().get();
		tapTitleRight(nick);
		assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
		((EditText) nick.findViewById(R.id.et_nickname)).setText("小橙");
		tapTitleRight(nick);
		assertTrue(toastShows("修改成功"));
		assertTrue(nick.isFinishing());
		shadowOf(perInfo).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
		assertEquals("小橙", ((TextView) perInfo.findViewById(R.id.tv_nick)).getText().toString());

		// name
		perInfo.findViewById(R.id.rly_name).performClick();
		Intent toName = shadowOf(perInfo).getNextStartedActivityForResult().intent;
		EditName name = Robolectric.buildActivity(EditName.class, toName).setup().get();
		((EditText) name.findViewById(R.id.et_nickname)).setText("");
		tapTitleRight(name);
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
		((EditText) name.findViewById(R.id.et_nickname)).setText("王小橙");
		tapTitleRight(name);
		assertTrue(toastShows("修改成功"));
		shadowOf(perInfo).receiveResult(toName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
		assertEquals("王小橙", ((TextView) perInfo.findViewById(R.id.tv_name)).getText().toString());

		// sex, saved by PerInfo itself
		perInfo.findViewById(R.id.rly_sex).performClick();
		// Picks the second item of the sex dialog; the label changes only after PerInfo's save has
		// come back.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(settle(new Callable<Boolean>() {
			public Boolean call() {
				return "女".equals(((TextView) perInfo.findViewById(R.id.tv_sex)).getText().toString());
			}
		}));

		// photo: CameraUI takes it, PerInfo crops and uploads it, then reloads the profile
		perInfo.findViewById(R.id.rly_photo).performClick();
		Intent toCamera = shadowOf(perInfo).getNextStartedActivity();
		ActivityController<CameraUI> cameraScreen = Robolectric.buildActivity(CameraUI.class, toCamera).setup();
		Intent capture = shadowOf(cameraScreen.get()).getNextStartedActivityForResult().intent;
		// turned while the camera is open: the new screen waits for that camera, starting none
		shadowOf(cameraScreen.get()).clearNextStartedActivities();
		cameraScreen.recreate();
		CameraUI camera = cameraScreen.get();
		assertNull(shadowOf(camera).getNextStartedActivity());
		// The path and name extras of CameraUI's intent name the file the camera should write; a
		// 20x20 JPEG is written there before RESULT_OK is delivered with no data intent.
		File photo = new File(toCamera.getStringExtra("path"), toCamera.getStringExtra("name"));
		photo.getParentFile().mkdirs();
		Bitmap taken = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		taken.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(photo));
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
		// After the camera result, PerInfo starts a crop intent for a result; the crop result
		// returns the bitmap in its "data" extra, which PerInfo uploads.
		Intent crop = shadowOf(perInfo).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(perInfo).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", taken));
		// The profile's text is saved before the upload, so the wait below ends only once a
		// reloaded profile with a non-empty icon URL has come back.
		final String before = perInfo.userInfo.toString();
		assertTrue(settle(new Callable<Boolean>() {
			public Boolean call() {
				return perInfo.userInfo.getIcourl() != null && perInfo.userInfo.getIcourl().length() > 0
						&& !before.equals(perInfo.userInfo.toString());
			}
		}));

		// the "me" tab shows the nickname
		final Tab_5Module me = meTab();
		// The "me" tab shows the nickname saved earlier through EditNick.
		assertTrue(settle(new Callable<Boolean>() {
			public Boolean call() {
				return "小橙".equals(((TextView) me.findViewById(R.id.me_username)).getText().toString());
			}
		}));
	}

	@Test
	public void j56_feedback() throws Exception {
		JobTestSupport.logIn("13900000056");
		FeedBack feedBack = Robolectric.buildActivity(FeedBack.class).setup().get();
		tapTitleRight(feedBack);
		assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
		((EditText) feedBack.findViewById(R.id.editText_feedback)).setText("送货很快");
		tapTitleRight(feedBack);
		assertTrue(toastShows("发送成功，谢谢您宝贵意见"));
		assertTrue(feedBack.isFinishing());
	}

	/** The device's download provider: the finished download's file. */
	@Implements(DownloadManager.class)
	public static class DownloadsShadow extends ShadowDownloadManager {
		/** null: the download failed or was removed. */
		static String file;

		/**
		 * Ignores the query and answers one row whose local-filename column holds file; when file
		 * is null, that row's filename is null.
		 */
		@Implementation
		protected Cursor query(DownloadManager.Query query) {
			MatrixCursor c = new MatrixCursor(new String[] {DownloadManager.COLUMN_LOCAL_FILENAME});
			c.addRow(new Object[] {file});
			return c;
		}
	}

	@Test
	@Config(shadows = DownloadsShadow.class)
	public void j57_appUpdate() throws Exception {
		// the installed app is older than the server's version 1.0
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
		AppConfig.limonStore.put(AppConfig.shopIdKey, "1", app);
		Robolectric.buildActivity(MainTab.class).setup();
		assertTrue(dialogText().startsWith("发现新版本，现在更新？"));
		systemDialog("发现新版本").findViewById(R.id.dialog_button_1).performClick();

		DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		// Tapping the dialog's first button enqueues exactly one download;
		// CompleteReceiver.downloadId holds its id, which is used to look up the request and is
		// sent again in the broadcasts below.
		assertEquals(1, shadowOf(dm).getRequestCount());
		assertEquals("http://shop.example:80/files/nm.apk",
				shadowOf(shadowOf(dm).getRequest(CompleteReceiver.downloadId)).getUri().toString());

		DownloadsShadow.file = "/sdcard/Download/nm.apk";
		// The completion broadcast makes the receiver read the file from the provider, show a
		// toast and start an install intent with the APK MIME type on that file's path.
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, CompleteReceiver.downloadId));
		assertTrue(toastShows("下载已完成"));
		Intent install = shadowOf((android.app.Application) app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("/sdcard/Download/nm.apk", install.getData().getPath());

		// a failed download has no file: nothing to install
		DownloadsShadow.file = null;
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, CompleteReceiver.downloadId));
		// Runs the receiver for the failed download before checking that it started nothing.
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf((android.app.Application) app).getNextStartedActivity());
	}

	@Test
	public void j58_aboutPageAndCustomerServiceCall() throws Exception {
		JobTestSupport.logIn("13900000058");
		Tab_5Module me = meTab();
		me.findViewById(R.id.rly_message).performClick();
		// Tapping the message row starts WebInfo, which loads the about page into its WebView and
		// shows its own title.
		Intent about = shadowOf(me).getNextStartedActivity();
		assertNotNull(about);
		WebInfo info = Robolectric.buildActivity(WebInfo.class, about).setup().get();
		assertEquals("http://shop.example:80/shequ/about.html",
				shadowOf((android.webkit.WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals("关于橘子", ((TextView) info.findViewById(R.id.title_bar_title)).getText().toString());

		me.findViewById(R.id.rly_kefu).performClick();
		// The customer-service call is started through the application, so the started intent is
		// read from the application's shadow, not the activity's.
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("tel:010-55501234", call.getData().toString());
	}
}
