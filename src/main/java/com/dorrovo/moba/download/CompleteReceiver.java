/*
 * Handles DownloadManager broadcasts. When the completed download's id equals the static
 * downloadId, it shows a toast, looks up the stored local file name and opens the package
 * installer on that file. Completions for other ids are ignored, and a notification click only
 * shows a toast.
 */
package com.dorrovo.moba.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class CompleteReceiver extends BroadcastReceiver {
	public static long downloadId = 0;
	private DownloadManager downloadManager;


	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
			long completeDownloadId = intent.getLongExtra(
					DownloadManager.EXTRA_DOWNLOAD_ID, 0);

			if (completeDownloadId == downloadId) {
				Toast.makeText(context, "下载已完成", Toast.LENGTH_LONG).show();
			} else {
				return;
			}


			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(completeDownloadId);
			downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			Cursor cursor = downloadManager.query(query);
			int colCnt = cursor.getColumnCount();
			String downloadStoredPath = null;
			// The query is filtered to one id, so it returns at most one row; every column of that
			// row is scanned to find the local file name.
			while (cursor.moveToNext()) {
				for (int j = 0; j < colCnt; j++) {
					String colName = cursor.getColumnName(j);
					String colVal = cursor.getString(j);
					if(colName.equals(DownloadManager.COLUMN_LOCAL_FILENAME)){
						downloadStoredPath = colVal;
					}
				}
			}
			cursor.close();
			// a failed or removed download has no local file to install
			if (downloadStoredPath == null) {
				return;
			}

			// 下载完成后，启动安装程序
			Intent installIntent = new Intent();
			installIntent.setAction(Intent.ACTION_VIEW);
			// The Android package MIME type lets the system installer handle the file.
			installIntent.setDataAndType(Uri.fromFile(new File(downloadStoredPath)), "application/vnd.android.package-archive");
			// NEW_TASK is needed because a receiver's context is not an activity.
			installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(installIntent);
		}else if(action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)){
			Toast.makeText(context, "点击通知了....", Toast.LENGTH_LONG).show();
		}

	}


}
