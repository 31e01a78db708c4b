// Stand-in for the IM SDK: a peer's online state, as answered by ECDevice.getUserState.
package com.yuntongxun.ecsdk;

public class ECUserState {
    private final boolean online;

    public ECUserState(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}
