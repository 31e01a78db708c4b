package com.yuntongxun.ecdemo.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.ecdemo.common.MediaOpener;
import com.yuntongxun.ecdemo.common.utils.AppLog;
import com.yuntongxun.ecdemo.core.ClientUser;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;

/**
 * IM login and connect state. Each connect state the SDK reports is broadcast as
 * ACTION_SDK_CONNECT with its code in "error" (200 connected, 100 connecting); a login without
 * account, app key or token is broadcast at once with -1.
 */
public final class ImConnectHelper implements ECDevice.OnECDeviceConnectListener {
    public static final String ACTION_SDK_CONNECT = "com.yuntongxun.Intent_Action_SDK_CONNECT";

    private final Context context;

    public ImConnectHelper(Context context) {
        this.context = context;
    }

    /** Logs in the account stored by ClientUserHolder. */
    public static void login(Context context, ECInitParams.LoginMode mode) {
        ClientUser user = MediaOpener.getClientUser();
        if (user == null || TextUtils.isEmpty(user.getUserId()) || TextUtils.isEmpty(user.getAppKey())
                || TextUtils.isEmpty(user.getAppToken())) {
            broadcast(context, -1);
            return;
        }
        ECInitParams params = ECInitParams.createParams();
        params.setUserid(user.getUserId());
        params.setAppKey(user.getAppKey());
        params.setToken(user.getAppToken());
        params.setAuthType(user.getLoginAuthType());
        params.setMode(mode);
        ECDevice.login(params);
    }

    public static ECDevice.ECConnectState getConnectState() {
        return ECDevice.getECConnectState();
    }

    @Override
    public void onConnectState(ECDevice.ECConnectState state, ECError error) {
        AppLog.d("ECSDK_Demo.bd", "connect state " + state + " [" + error.errorCode + "]");
        broadcast(context, error.errorCode);
    }

    private static void broadcast(Context context, int code) {
        Intent intent = new Intent(ACTION_SDK_CONNECT);
        intent.putExtra("error", code);
        context.sendBroadcast(intent);
    }
}
