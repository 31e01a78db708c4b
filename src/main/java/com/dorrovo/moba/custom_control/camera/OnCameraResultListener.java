/*
 * Callback that receives true and "path/name" once the camera screen finds the photo file.
 */
package com.dorrovo.moba.custom_control.camera;

public interface OnCameraResultListener {

    void onResult(boolean result, String pathname);

}
