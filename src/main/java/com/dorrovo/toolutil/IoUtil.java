package com.dorrovo.toolutil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

public final class IoUtil {

	private IoUtil() {
	}

	/**
	 * UTF-8 bytes of s, for the response parsers (they read UTF-8).
	 */
	public static ByteArrayInputStream toStream(String s) {
		return new ByteArrayInputStream(s.getBytes(Charset.forName("UTF-8")));
	}

	/**
	 * File path of a picked image: the path of a file Uri, else the media store's DATA column, or
	 * null when it has none.
	 */
	public static String getFilePath(Uri uri, Context context) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}
}
