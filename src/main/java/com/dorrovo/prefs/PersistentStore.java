/*
 * Restores Java-serialized objects from files named after PrefKey constants in
 * PathUtil.getDataPath(). init loads the stored first-start flag and hands it to UpdateManager.
 */
package com.dorrovo.prefs;

import android.text.TextUtils;

import com.dorrovo.toolutil.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public final class PersistentStore {
	
	private static final String TAG = PersistentStore.class.getSimpleName();
	
	private PersistentStore() {
		
	}

	public static void init() {
		loadFirstStartFlag();
	}

	/**
	 * 根据对象名称读取对象
	 */
	private static Object loadObject(String objName) {
		return readObjectFrom(objName, PathUtil.getDataPath());
	}

	/**
	 * 根据名称以及存放路径来读取对象
	 */
	private static Object readObjectFrom(String objName, String filePath) {
		// Stays null unless readObject succeeds, so an empty name or path, a missing file, and any
		// read or deserialization exception all return null; exceptions are only printed.
		Object obj = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			if (TextUtils.isEmpty(objName) || TextUtils.isEmpty(filePath))
				return obj;
			// For example, the name FirstStartApp resolves to the data path plus /FirstStartApp.
			File file = new File(filePath + "/" + objName);
			if (!file.exists())
				return obj;
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			obj = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return obj;
	}

	public static synchronized void loadFirstStartFlag() {
		LogUtil.info(TAG, "start loading --> isFirstStartApp");

		// The cast sits outside readObjectFrom's catch, so a stored object that is not a Boolean
		// throws ClassCastException to the caller.
		Boolean isFirstStartApp = (Boolean) loadObject(PrefKey.FirstStartApp.name());
		// With no stored value, UpdateManager keeps its field default, false.
		if (null != isFirstStartApp) {
			LogUtil.info(TAG, "isFirstStartApp="+isFirstStartApp.toString());
			UpdateManager.getInstance.setFirstStartApp(isFirstStartApp);
		}else{
			LogUtil.info(TAG, "isFirstStartApp is null");
		}
	}
}
