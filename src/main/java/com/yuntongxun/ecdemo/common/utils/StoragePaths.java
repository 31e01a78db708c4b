package com.yuntongxun.ecdemo.common.utils;

import android.content.Context;

import com.yuntongxun.ecdemo.common.MediaOpener;

import java.io.File;

/**
 * Folders of the IM module's media, under the app's own files: voice, video, and the other sent
 * files. A getter answers null when its folder cannot be made.
 */
public final class StoragePaths {
    private static final String ROOT = "ECSDK_Demo";

    public static void init() {
        getVoiceDir();
        getVideoDir();
        getFileDir();
    }

    public static File getVoiceDir() {
        return dir("voice");
    }

    public static File getVideoDir() {
        return dir("video");
    }

    public static File getFileDir() {
        return dir("file");
    }

    private static File dir(String name) {
        Context context = MediaOpener.getContext();
        if (context == null) {
            return null;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, ROOT + "/" + name);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
