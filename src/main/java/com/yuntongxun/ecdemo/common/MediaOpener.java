/*
 * Keeps the Application passed to init for the IM module's static helpers and returns the account
 * held in ClientUserHolder. It opens local files with an ACTION_VIEW Intent whose type comes from
 * the file extension, and viewImages sends a chat image down the same path.
 */
package com.yuntongxun.ecdemo.common;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.bom2.nmwork.R;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.yuntongxun.ecdemo.common.utils.ToastUtil;
import com.yuntongxun.ecdemo.core.ClientUser;
import com.yuntongxun.ecdemo.ui.chatting.ViewImageInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * The IM module's app context and current account, and opening its media with other apps.
 */
public final class MediaOpener {
    /** Names of the image cache's files. */
    public static FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();

    private static Context context;

    /**
     * Must run before getContext is used; until then getContext answers null.
     */
    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    public static ClientUser getClientUser() {
        return ClientUserHolder.clientUser;
    }

    public static void openFile(Context context, String path) {
        // String.valueOf turns a null path into the text "null" rather than failing here.
        File file = new File(String.valueOf(path));
        String name = file.getName();
        // For "a.JPG" the extension "jpg" is looked up; a name with no dot has lastIndexOf -1, so
        // the whole name is looked up.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage(context.getString(R.string.im_open_failed));
        }
    }

    /** Shows the image at position of the chat's images. */
    public static void viewImages(Context context, int position, ArrayList<ViewImageInfo> images) {
        openFile(context, images.get(position).getBigImgPath());
    }
}
