// Stand-in for the Baidu map SDK: nothing to load, no map is drawn here.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

	private SDKInitializer() {
	}

	public static void initialize(Context context) {
	}
}
