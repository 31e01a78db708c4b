// Stand-in for an outside loading helper: the screens only construct it and call nothing on it.
package com.loader;

import android.app.Activity;

public class LoadingHelper {

	public LoadingHelper(Activity activity) {
	}
}
