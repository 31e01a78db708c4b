/*
 * Carries one image message to an image viewer: its ids, thumbnail and full-size paths, and
 * original/downloaded flags. Instances are built from a database cursor row or rebuilt from a
 * Parcel, so they can pass between Android components. The Parcel constructor must read fields in
 * exactly the order that writeToParcel writes them.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class ViewImageInfo implements Parcelable {
    private int messageId;
    private String localMessageId;

    private String thumbImgPath;
    private String bigImgPath;
    /**
     * Neither flag comes from the cursor. Both stay false until setOriginal or setDownloaded is
     * called, and then they travel through the Parcel.
     */
    private boolean original = false;
    private boolean downloaded = false;

    public ViewImageInfo(Cursor cursor) {
        loadFromCursor(cursor);
    }

    /**
     * Mirrors writeToParcel: an int, three strings, then two bytes. Reordering either side shifts
     * every later field.
     */
    private ViewImageInfo(Parcel in) {
        messageId = in.readInt();
        localMessageId = in.readString();
        thumbImgPath = in.readString();
        bigImgPath = in.readString();
        // Booleans travel as bytes, with 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        original = in.readByte() != 0 ? true : false;
        downloaded = in.readByte() != 0 ? true : false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(localMessageId);
        dest.writeString(thumbImgPath);
        dest.writeString(bigImgPath);
        dest.writeByte((byte) (original ? 1 : 0));
        dest.writeByte((byte) (downloaded ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR for Android to rebuild instances. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ViewImageInfo createFromParcel(Parcel in) {
            return new ViewImageInfo(in);
        }

        @Override
        public ViewImageInfo[] newArray(int size) {
            return new ViewImageInfo[size];
        }
    };

    public int getMessageId() {
        return messageId;
    }

    /**
     * Fills the id and the three path fields by column name from the cursor's current row. The
     * original and downloaded flags keep whatever values they already had.
     */
    public void loadFromCursor(Cursor cursor) {
        this.messageId = cursor.getInt(cursor.getColumnIndex(""));
        this.bigImgPath = cursor.getString(cursor.getColumnIndex("bigImgPath"));
        this.localMessageId = cursor.getString(cursor.getColumnIndex("msglocalid"));
        this.thumbImgPath = cursor.getString(cursor.getColumnIndex("thumbImgPath"));
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public String getThumbImgPath() {
        return thumbImgPath;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getBigImgPath() {
        return bigImgPath;
    }

    public String getLocalMessageId() {
        return localMessageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
