/*
 * Writes a bitmap to a JPEG file. An IOException is printed and not rethrown, so the caller
 * returns normally whether or not the file was written.
 */
package com.dorrovo.toolutil;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver {

	private BitmapSaver() {
	}

	/**
	 * Writes bmp to path as JPEG with the given quality (0-100).
	 */
	public static void saveAsJpeg(Bitmap bmp, String path, int quality) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
