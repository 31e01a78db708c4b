/*
 * Singleton that returns a fixed false flag for the more panel's extended list, plus a static
 * shortcut to the SDK's chat manager.
 */
package com.yuntongxun.ecdemo.ui;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;

public class ECSdkHelper {
    private static final ECSdkHelper instance = new ECSdkHelper();

    public static ECSdkHelper getInstance() {
        return instance;
    }

    /** The more panel's extended item list is not offered. */
    public boolean isExtendedPanelEnabled() {
        return false;
    }

    public static ECChatManager getChatManager() {
        return ECDevice.getECChatManager();
    }
}
