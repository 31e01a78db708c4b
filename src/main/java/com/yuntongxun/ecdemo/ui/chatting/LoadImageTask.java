/*
 * Decodes an image from a file path off the UI thread and hands the result back to the fragment.
 * The path is the first parameter. onPostExecute passes on only LoadedImage results, so null or
 * any other result is dropped.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.content.Context;

import com.yuntongxun.ecdemo.core.BaseAsyncTask;
import com.yuntongxun.ecdemo.helper.ThumbnailDecoder;
import com.yuntongxun.ecdemo.ui.chatting.model.LoadedImage;

public class LoadImageTask extends BaseAsyncTask {
    final ChattingFragment fragment;

    public LoadImageTask(ChattingFragment chattingFragment, Context context) {
        super(context);
        this.fragment = chattingFragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The suffix check is case-sensitive: "a.gif" goes to loadGif, while "a.GIF" goes to
        // loadImage.
        if (((String) params[0]).endsWith(".gif")) {
            return ThumbnailDecoder.getInstance().loadGif((String) params[0]);
        }

        return ThumbnailDecoder.getInstance().loadImage((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        if (o instanceof LoadedImage) {
            LoadedImage icon = (LoadedImage) o;
            fragment.onImageLoaded(icon);
        }
    }
}
