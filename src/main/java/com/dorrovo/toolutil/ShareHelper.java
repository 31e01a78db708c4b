/*
 * Finds every activity that accepts a text/plain ACTION_SEND and sends a subject and text straight
 * to one of them.
 */
package com.dorrovo.toolutil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps that take shared text and sends text to one of them.
 */
public class ShareHelper {

	public List<ShareTarget> getShareTargets(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		List<ShareTarget> targets = new ArrayList<ShareTarget>();
		for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
			targets.add(new ShareTarget(String.valueOf(info.loadLabel(pm)), info));
		}
		return targets;
	}

	/**
	 * Both this method and getShareList return the same list of ShareTarget as getShareTargets,
	 * typed as a raw List.
	 */
	public List getShareItems(Activity activity) {
		return getShareTargets(activity);
	}

	public List getShareList(Activity activity) {
		return getShareTargets(activity);
	}

	public void share(Activity activity, ResolveInfo target, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The explicit component delivers the text to the chosen app without the system chooser;
		// target must come from getShareTargets' ResolveInfo.
		intent.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
		activity.startActivity(intent);
	}
}
