package com.dorrovo.moba;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaStore;

/**
 * A media scan on the host. For an app targeting below Android 11 the platform scans the file of a camera
 * intent's output and passes on the media URI that a phone's media provider answers for it; the host has no
 * media provider (Robolectric answers nothing and the platform fails on it). Here the scan answers the file's
 * own URI, so the camera intent names the same file. Registered for the tests and the start in
 * robolectric.properties.
 */
@Implements(MediaStore.class)
public class ShadowPhoneMediaStore extends ShadowMediaStore {

    @Implementation
    protected static Uri scanFile(ContentResolver resolver, File file) {
        return Uri.fromFile(file);
    }
}
