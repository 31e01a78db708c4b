package com.dorrovo.prefs;

/**
 * Constant names are used as file names, so renaming one loses stored data.
 */
enum PrefKey {
	
	FirstStartApp,			// 第一次打开应用
	
	LocalAppVersion			// 当前应用的版本
}
