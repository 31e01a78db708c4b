/*
 * Reads and writes string records in a private SharedPreferences file named at creation. Each call
 * looks the file up through the Context it is given. The get and put variants are aliases of
 * getRecord and put.
 */
package com.dorrovo.toolutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String records in one SharedPreferences file. A missing record reads as "".
 */
public class SharedRecordStore {

	private final String name;

	private SharedRecordStore(String name) {
		this.name = name;
	}

	public static SharedRecordStore forName(String name) {
		return new SharedRecordStore(name);
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getRecord(String key, Context context) {
		// A key that was never stored reads as "", so callers cannot tell it from an empty value.
		return prefs(context).getString(key, "");
	}

	public String getString(String key, Context context) {
		return getRecord(key, context);
	}

	public String get(String key, Context context) {
		return getRecord(key, context);
	}

	public String getValue(String key, Context context) {
		return getRecord(key, context);
	}

	public void put(String key, String value, Context context) {
		// commit writes synchronously, so a following read in another process or after restart
		// sees the value.
		prefs(context).edit().putString(key, value).commit();
	}

	public void putValue(String key, String value, Context context) {
		put(key, value, context);
	}

	public void save(String key, String value, Context context) {
		put(key, value, context);
	}
}
