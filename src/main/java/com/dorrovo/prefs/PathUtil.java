package com.dorrovo.prefs;

import android.os.Environment;

import java.io.File;

/**
 * The app's directories on external storage: one for photos and images, one for stored objects.
 */
public final class PathUtil {

	private static final String ROOT = "nmwork";

	private PathUtil() {
	}

	/**
	 * Creates the directories.
	 */
	public static void init() {
		new File(getDirPath()).mkdirs();
		new File(getDataPath()).mkdirs();
	}

	private static String root() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ROOT;
	}

	/**
	 * Directory of objects read by PersistentStore.
	 */
	public static String getDataPath() {
		return root() + "/data";
	}

	/**
	 * Directory of camera photos and avatars; getImageDir and getPhotoDir are the same.
	 */
	public static String getDirPath() {
		return root() + "/image";
	}

	public static String getImageDir() {
		return getDirPath();
	}

	public static String getPhotoDir() {
		return getDirPath();
	}
}
