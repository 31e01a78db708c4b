package com.dorrovo.toolutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {

	private ActivityLauncher() {
	}

	public static Intent createIntent(Activity from, Class<?> target) {
		return new Intent(from, target);
	}

	public static void openActivity(Activity from, Class<?> target) {
		from.startActivity(new Intent(from, target));
	}

	/**
	 * Starts target; when finishCurrent is set and from is an Activity, finishes it so the new
	 * screen replaces it.
	 */
	public static void launchActivity(Context from, Class<?> target, boolean finishCurrent) {
		Intent intent = new Intent(from, target);
		if (!(from instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		from.startActivity(intent);
		if (finishCurrent && from instanceof Activity) {
			((Activity) from).finish();
		}
	}
}
