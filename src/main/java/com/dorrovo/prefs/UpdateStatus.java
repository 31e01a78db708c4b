package com.dorrovo.prefs;

/**
 * UpdateManager starts with NOT_YET_DETECTED.
 */
public enum UpdateStatus {
	
	NOT_YET_DETECTED,		// 未检测
	
	HAS_NEW_VERSION,		// 发现新版
	
	LOCAL_APP_IS_THE_LATEST	// 已经是最新版
	
}
