/*
 * Static helpers for push tags: a pattern check of tag text, a network check through the
 * connectivity service, and a toast shown from a newly started thread.
 */
package com.obsalor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * Push tag/alias helpers.
 */
public final class TagUtil {

	// letters, digits, _, Chinese characters and @!#$&*+=.|
	private static final Pattern VALID_TAG = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

	private TagUtil() {
	}

	public static boolean isValidTag(String tag) {
		// A null tag answers false instead of throwing, and because the pattern needs at least one
		// character an empty tag fails too.
		return tag != null && VALID_TAG.matcher(tag).matches();
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Shows the message from any thread. */
	public static void showToast(String message, Context context) {
		new Thread(new ToastRunnable(context, message)).start();
	}
}
