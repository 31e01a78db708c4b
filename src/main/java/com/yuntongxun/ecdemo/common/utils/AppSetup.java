package com.yuntongxun.ecdemo.common.utils;

import android.app.Application;

import com.yuntongxun.ecdemo.ui.ImConnectHelper;
import com.yuntongxun.ecsdk.ECDevice;

/**
 * Sets up the IM SDK at app start: its connect states reach the app as broadcasts (see ImConnectHelper).
 */
public class AppSetup {
    private static final AppSetup instance = new AppSetup();

    public static AppSetup getInstance() {
        return instance;
    }

    public void init(Application application) {
        ECDevice.setOnDeviceConnectListener(new ImConnectHelper(application));
    }
}
