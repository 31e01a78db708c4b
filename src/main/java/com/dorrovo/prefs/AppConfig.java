/*
 * Shared static settings: tab label arrays, a debug switch, the app's SharedRecordStore named
 * nm_limon, and the key strings under which login and shop data are stored in that store.
 */
package com.dorrovo.prefs;

import com.dorrovo.toolutil.SharedRecordStore;

public final class AppConfig {

	public static final String[] profileTabs = {"视频", "收藏", "关注", "粉丝"};

	public static final String[] discoverTabs = {"广场", "热门", "附近"};

	public static boolean debugMode = false;

	/**
	 * UpdateManager.getChecker reads uidKey from this store.
	 */
	public static SharedRecordStore limonStore = SharedRecordStore.forName("nm_limon");

	public static String autoLoginKey  = "RecordStore_KEY_AUTOLOGIN";

	public static String nameKey  = "RecordStore_KEY_NAME";

	public static String pwdKey = "RecordStore_KEY_PWD";

	public static String uidKey = "RecordStore_KEY_UID";

	public static String bbsKey = "RecordStore_KEY_BBS";

	public static String defaultAddressIdKey = "RecordStore_KEY_DEFAULT_ADDRESS_ID";

	public static String firstLaunchKey = "RecordStore_KEY_FIRST";

	public static String shopIdKey = "RecordStore_KEY_SHOPID";
}
