// Stand-in for Universal Image Loader (renamed StorageUtils): hands on to the served UIL 1.9.5 jar.
package com.b.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class i {

	/** The app's own cache directory under the given path (created if missing). */
	public static File a(Context context, String cacheDir) {
		return StorageUtils.getOwnCacheDirectory(context, cacheDir);
	}
}
