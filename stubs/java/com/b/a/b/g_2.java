// Stand-in for Universal Image Loader (renamed ImageLoader): init hands on to the served UIL singleton.
package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {

	private static final g_2 instance = new g_2();

	public static g_2 a() {
		return instance;
	}

	/** Starts the loader with the given configuration. */
	public void a(h config) {
		ImageLoader.getInstance().init(config.configuration);
	}
}
