/*
 * Confirmation handler for the update dialog. Confirming downloads the APK at the stored URL
 * through ApkDownloader under the file name nm.apk; cancelling does nothing.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ConfirmDialogCallback;
import com.dorrovo.moba.custom_control.update.ApkDownloader;

class UpdateDialogListener implements ConfirmDialogCallback {
	
	final MainTab mainTab;
	final String apkUrl;
	
	UpdateDialogListener(MainTab mainTab, String url) {
		this.mainTab = mainTab;
		apkUrl = url;
	}
	
	@Override
	public void onConfirm() {
		new ApkDownloader(mainTab).download(apkUrl, "nm.apk");
	}
	
	@Override
	public void onCancel() {
	
	}
}
