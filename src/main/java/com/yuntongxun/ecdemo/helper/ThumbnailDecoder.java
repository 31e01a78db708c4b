package com.yuntongxun.ecdemo.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yuntongxun.ecdemo.ui.chatting.model.LoadedImage;

/**
 * Decodes chat pictures as thumbnails of at most THUMB_SIZE pixels a side (a GIF shows its first
 * frame); null when the file is no picture.
 */
public class ThumbnailDecoder {
    private static final int THUMB_SIZE = 200;
    private static final ThumbnailDecoder instance = new ThumbnailDecoder();

    public static ThumbnailDecoder getInstance() {
        return instance;
    }

    public Object loadGif(String path) {
        return loadImage(path);
    }

    public Object loadImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > THUMB_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : new LoadedImage(path, bitmap);
    }
}
