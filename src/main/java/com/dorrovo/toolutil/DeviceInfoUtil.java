/*
 * Static device queries: network state, screen size below the status bar, the dialer, telephony
 * ids and the app's version name. The string getters return "" rather than null or an exception,
 * so callers can use the result directly.
 */
package com.dorrovo.toolutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public final class DeviceInfoUtil {

	private DeviceInfoUtil() {
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager or no active network both give false.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static ScreenInfo getScreenInfo(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		ScreenInfo info = new ScreenInfo();
		info.width = dm.widthPixels;
		info.screenWidth = dm.widthPixels;
		int statusBar = 0;
		// The status bar height is looked up as a system dimen. When there is none, 0 is
		// subtracted: heightPixels 1920 with a 72 px bar gives contentHeight 1848.
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (id > 0) {
			statusBar = activity.getResources().getDimensionPixelSize(id);
		}
		info.contentHeight = dm.heightPixels - statusBar;
		return info;
	}

	/**
	 * Opens the dialer with the number.
	 */
	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// A Context that is not an Activity has no task, and Android requires NEW_TASK to start an
		// activity from it.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Device id (IMEI), or "" when the system does not give it.
	 */
	public static String getDeviceId2(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String id = tm.getDeviceId();
			return id == null ? "" : id;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Subscriber id (IMSI), or "" when the system does not give it.
	 */
	public static String getSubscriberId2(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String id = tm.getSubscriberId();
			return id == null ? "" : id;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
