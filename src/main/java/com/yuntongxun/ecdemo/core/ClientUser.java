/*
 * Plain data holder for an IM login. The user id is fixed at construction, and the app key, token
 * and auth type are set afterwards and read by ImConnectHelper.login.
 */
package com.yuntongxun.ecdemo.core;

import com.yuntongxun.ecsdk.ECInitParams;

/**
 * The IM account that logs in: its user id, the app key and token, and the auth type.
 */
public class ClientUser {
    private final String userId;
    private String appKey;
    private String appToken;
    /**
     * Stays null unless setLoginAuthType is called; the app key and token likewise start null.
     */
    private ECInitParams.LoginAuthType loginAuthType;

    public ClientUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setLoginAuthType(ECInitParams.LoginAuthType loginAuthType) {
        this.loginAuthType = loginAuthType;
    }

    public ECInitParams.LoginAuthType getLoginAuthType() {
        return loginAuthType;
    }
}
