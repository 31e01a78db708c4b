/*
 * Copies each picture message into a row of an in-memory MatrixCursor, then builds one
 * ViewImageInfo per row, since ViewImageInfo is constructed from a cursor.
 */
package com.yuntongxun.ecdemo.storage;

import android.database.MatrixCursor;

import com.yuntongxun.ecdemo.ui.chatting.ViewImageInfo;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns picture messages into the rows the image viewer reads (ViewImageInfo, from a cursor).
 */
public class ImageInfoConverter {
    /**
     * The column order must match the values added for each row: message id, big image path,
     * message id from getMsgId, thumbnail path.
     */
    private static final String[] COLUMNS = {"", "bigImgPath", "msglocalid", "thumbImgPath"};
    private static final ImageInfoConverter instance = new ImageInfoConverter();

    public static ImageInfoConverter getInstance() {
        return instance;
    }

    public ArrayList<ViewImageInfo> getViewImageInfos(List messages) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // Each element must be an ECMessage with an image body, or the casts throw
        // ClassCastException.
        for (Object o : messages) {
            ECMessage message = (ECMessage) o;
            String path = ((ECImageMessageBody) message.getBody()).getLocalUrl();
            cursor.addRow(new Object[]{message.getId(), path, message.getMsgId(), path});
        }
        ArrayList<ViewImageInfo> infos = new ArrayList<ViewImageInfo>();
        while (cursor.moveToNext()) {
            infos.add(new ViewImageInfo(cursor));
        }
        cursor.close();
        return infos;
    }
}
