// Stand-in for the utdid2 library (renamed): a small store of String, int, long, float and boolean
// values kept in one file, read when opened and rewritten on each commit of its editor.
package com.ta.utdid2.c.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class b {

	private final File file;
	private final Map<String, Object> values = new HashMap<String, Object>();

	b(File file) {
		this.file = file;
		load();
	}

	@SuppressWarnings("unchecked")
	private void load() {
		if (!file.isFile()) {
			return;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			values.putAll((Map<String, Object>) in.readObject());
		} catch (Exception e) {
			values.clear();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private synchronized boolean save() {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(new HashMap<String, Object>(values));
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** The long under key, 0 when absent. */
	public synchronized long getLong(String key) {
		Object v = values.get(key);
		return v instanceof Long ? ((Long) v).longValue() : 0L;
	}

	/** The String under key, def when absent. */
	public synchronized String getString(String key, String def) {
		Object v = values.get(key);
		return v instanceof String ? (String) v : def;
	}

	/** true while the store's file is still on disk. */
	public boolean exists() {
		return file.isFile();
	}

	/** A copy of all entries. */
	public synchronized Map getAll() {
		return new HashMap<String, Object>(values);
	}

	/** An editor; its changes reach the store and the file on commit(). */
	public a edit() {
		return new a();
	}

	public final class a {

		private final Map<String, Object> changes = new HashMap<String, Object>();
		private boolean clear;

		/** Clears all entries (before this editor's own changes). */
		public a clear() {
			clear = true;
			return this;
		}

		public a putString(String key, String value) {
			changes.put(key, value);
			return this;
		}

		public a putInt(String key, int value) {
			changes.put(key, Integer.valueOf(value));
			return this;
		}

		public a putLong(String key, long value) {
			changes.put(key, Long.valueOf(value));
			return this;
		}

		public a putFloat(String key, float value) {
			changes.put(key, Float.valueOf(value));
			return this;
		}

		public a putBoolean(String key, boolean value) {
			changes.put(key, Boolean.valueOf(value));
			return this;
		}

		/** Commits; false when the file could not be written. */
		public boolean commit() {
			synchronized (b.this) {
				if (clear) {
					values.clear();
					clear = false;
				}
				values.putAll(changes);
				changes.clear();
				return save();
			}
		}
	}
}
