// Stand-in for the JPush client SDK: no push service here. Alias and tags are taken as set
// (code 0); the answer comes on the main thread, where the callbacks use handlers and toasts.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public final class JPushInterface {

	private JPushInterface() {
	}

	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
			final TagAliasCallback callback) {
		if (callback == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.gotResult(0, alias, tags);
			}
		});
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
