package com.yuntongxun.ecdemo.common.utils;

/**
 * Keys of the IM module's settings, each with the type of value it takes (given by its default).
 */
public enum SettingKey {
    /** The contact whose chat is open. */
    SETTING_CHATTING_CONTACTID("com.yuntongxun.ecdemo_chatting_contactid", "");

    final String id;
    final Object defaultValue;

    SettingKey(String id, Object defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }
}
