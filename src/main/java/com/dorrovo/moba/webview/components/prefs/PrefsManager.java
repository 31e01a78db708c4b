/*
 * Keeps one shared PrefsManager, created lazily on first getInstance; its SharedPreferences stay
 * null until setPrefs hands them in.
 */
package com.dorrovo.moba.webview.components.prefs;

import android.content.SharedPreferences;

/**
 * Holds the preferences the web components use.
 */
public class PrefsManager {
	private static PrefsManager instance;
	private SharedPreferences prefs;

	public static synchronized PrefsManager getInstance() {
		if (instance == null) {
			instance = new PrefsManager();
		}
		return instance;
	}

	public void setPrefs(SharedPreferences prefs) {
		this.prefs = prefs;
	}
}
