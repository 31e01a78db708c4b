package com.yuntongxun.ecdemo.ui.chatting.model;

import android.graphics.Bitmap;

/**
 * A chat picture decoded as a thumbnail.
 */
public class LoadedImage {
    public final String path;
    public final Bitmap bitmap;

    public LoadedImage(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }
}
