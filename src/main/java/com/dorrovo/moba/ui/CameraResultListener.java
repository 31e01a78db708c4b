/*
 * After the camera reports back, rebuilds the expected photo file from the image directory and
 * PerInfo's photo name. It starts cropping when that file holds data.
 */
package com.dorrovo.moba.ui;

import android.net.Uri;

import com.dorrovo.moba.custom_control.camera.OnCameraResultListener;
import com.dorrovo.prefs.PathUtil;
import com.dorrovo.toolutil.LogUtil;

import java.io.File;

class CameraResultListener implements OnCameraResultListener {
	final PerInfo perInfo;

	CameraResultListener(PerInfo par) {
		this.perInfo = par;
	}

	@Override
	public void onResult(boolean success, String path) {
		try {
			LogUtil.error("CameraCUT_RESULTCODE.OnCameraListener", "onCameraResult");
			perInfo.photoFile = new File(PathUtil.getImageDir(), perInfo.photoName);
			LogUtil.error("CameraCUT_RESULTCODE", "outFile=" + perInfo.photoFile);
			// Cropping starts only when the file exists and has nonzero length; a missing or empty
			// file does nothing, and exceptions are printed and swallowed.
			if (perInfo.photoFile != null && perInfo.photoFile.exists()
					&& perInfo.photoFile.length() != 0) {
				Uri uri = Uri.fromFile(perInfo.photoFile);
				perInfo.cropImage(uri);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
