// Stand-in for the IM SDK: login, connect state, peer state and the managers. There is no server
// here: login connects at once, so the connect listener hears CONNECTING (code 100) and then
// CONNECT_SUCCESS (code 200). Answers come on the main thread, as from the SDK.
package com.yuntongxun.ecsdk;

import android.os.Handler;
import android.os.Looper;

public class ECDevice {
    public enum ECConnectState {
        CONNECT_SUCCESS, CONNECTING, CONNECT_FAILED
    }

    public interface OnECDeviceConnectListener {
        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnGetUserStateListener {
        void onGetUserState(ECError error, ECUserState state);
    }

    private static final ECChatManager chatManager = new ECChatManager();
    private static final ECDeskManager deskManager = new ECDeskManager();
    private static OnECDeviceConnectListener connectListener;
    private static ECConnectState connectState = ECConnectState.CONNECT_FAILED;
    private static String userId;

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
        connectListener = listener;
    }

    public static void login(ECInitParams params) {
        userId = params.getUserid();
        report(ECConnectState.CONNECTING, 100);
        report(ECConnectState.CONNECT_SUCCESS, ECError.SUCCESS);
    }

    private static void report(final ECConnectState state, final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                connectState = state;
                if (connectListener != null) {
                    connectListener.onConnectState(state, new ECError(code, null));
                }
            }
        });
    }

    public static ECConnectState getECConnectState() {
        return connectState;
    }

    public static ECChatManager getECChatManager() {
        return chatManager;
    }

    public static ECDeskManager getECDeskManager() {
        return deskManager;
    }

    /** Only the account logged in on this device is online. */
    public static void getUserState(final String peer, final OnGetUserStateListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                boolean online = connectState == ECConnectState.CONNECT_SUCCESS && peer != null
                        && peer.equals(userId);
                listener.onGetUserState(new ECError(ECError.SUCCESS, null), new ECUserState(online));
            }
        });
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
