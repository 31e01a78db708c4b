package com.yuntongxun.ecdemo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yuntongxun.ecdemo.common.MediaOpener;

import java.io.InvalidClassException;

/**
 * The IM module's settings, kept in shared preferences.
 */
public final class SettingsStore {
    private static final String NAME = "ECSDK_Demo_settings";

    /**
     * Saves a value under the key; a value of another type than the key's throws. commit writes at
     * once, else in the background.
     */
    public static void save(SettingKey key, Object value, boolean commit) throws InvalidClassException {
        if (value != null && !key.defaultValue.getClass().isInstance(value)) {
            throw new InvalidClassException(value.getClass().getName(), "not a value of " + key);
        }
        SharedPreferences.Editor editor = MediaOpener.getContext()
                .getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(key.id, value == null ? null : String.valueOf(value));
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
