/*
 * Queues an APK download with the system DownloadManager into the public Downloads folder under
 * the given file name, with a notification that stays after completion. The id from enqueue goes
 * into the static CompleteReceiver.downloadId, so only the latest queued download is remembered.
 */
package com.dorrovo.moba.custom_control.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dorrovo.moba.download.CompleteReceiver;

/**
 * Downloads the new APK with the system DownloadManager; CompleteReceiver installs it when the
 * download with the remembered id completes.
 */
public class ApkDownloader {
	private Context context;

	public ApkDownloader(Context context) {
		this.context = context;
	}

	public void download(String url, String fileName) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setMimeType("application/vnd.android.package-archive");
		request.setTitle(fileName);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		CompleteReceiver.downloadId = manager.enqueue(request);
	}
}
