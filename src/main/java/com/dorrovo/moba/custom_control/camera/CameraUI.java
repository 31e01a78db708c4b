/*
 * Runs a camera capture on behalf of a caller and reports the saved photo's path. onCreate reads
 * the "path" and "name" extras and asks a camera app to write its full image to that file.
 * onActivityResult then checks whether the file exists, reports its full path to the static
 * listener, and closes the screen. Both fields are read again from the launching intent in
 * onCreate, so they are set again after the screen is recreated.
 */
package com.dorrovo.moba.custom_control.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dorrovo.toolutil.LogUtil;

import java.io.File;

public class CameraUI extends Activity {
    /**
     * The request code passed to startActivityForResult. onActivityResult does not check it.
     */
    private final int defaultFlag = 0x0;
    private String path;
    private String name;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            File photo = new File(path, name);
            // Success is judged only by a file existing at path/name. resultCode and data are not
            // consulted.
            if (photo.isFile()) {
                LogUtil.error("CameraCUT_RESULTCODE.onCameraListener", "onCameraListener=" + listener);
                if (listener != null) listener.onResult(true, path + "/" + name);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (this.getIntent().getExtras().containsKey("path")) {
            path = this.getIntent().getExtras().getString("path");
        }
        if (this.getIntent().getExtras().containsKey("name")) {
            name = this.getIntent().getExtras().getString("name");
        }
        // EXTRA_OUTPUT makes the camera app write to this exact file, which is where
        // onActivityResult looks for it.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, name)));
        // a recreated screen waits for the camera it started before
        if (savedInstanceState == null) {
            startActivityForResult(cameraIntent, defaultFlag);
        }
    }

    /**
     * A static field shared by every instance. The caller must set it before this screen returns,
     * or the result is only logged and then dropped.
     */
    public static OnCameraResultListener listener;

}
