package com.dorrovo.toolutil;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * dp to pixel conversion and the current-time texts used in requests and order screens.
 */
public final class DensityUtil {

	private DensityUtil() {
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int dp2px(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	public static int dpToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	/**
	 * Envelope timestamp of a request, e.g. "20240101120000".
	 */
	public static String getTimestamp() {
		return format("yyyyMMddHHmmss");
	}

	/**
	 * Pay time sent with a pay order, e.g. "20240101120000".
	 */
	public static String now() {
		return format("yyyyMMddHHmmss");
	}

	public static String getNowTime() {
		return now();
	}

	/**
	 * Hour and minute as digits only, e.g. "0930": callers compare it as a number with "08:00"
	 * once the colon is removed.
	 */
	public static String getCurrentHourMinute() {
		return format("HHmm");
	}

	/**
	 * Same digits-only "HHmm" as getCurrentHourMinute (ShopAdapter compares it as a number).
	 */
	public static String getCurrentTime() {
		return getCurrentHourMinute();
	}

	/**
	 * Delivery time sent when none is chosen: now, in the date picker's "MM-dd HH:mm" form.
	 */
	public static String getDefaultSendTime() {
		return format("MM-dd HH:mm");
	}

	private static String format(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}
}
