// Stand-in for the IM SDK: the login parameters given to ECDevice.login.
package com.yuntongxun.ecsdk;

public class ECInitParams {
    public enum LoginAuthType {
        NORMAL_AUTH, PASSWORD_AUTH
    }

    public enum LoginMode {
        AUTO, FORCE_LOGIN
    }

    private String userid;
    private String appKey;
    private String token;
    private LoginAuthType authType = LoginAuthType.NORMAL_AUTH;
    private LoginMode mode = LoginMode.AUTO;

    public static ECInitParams createParams() {
        return new ECInitParams();
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAuthType(LoginAuthType authType) {
        this.authType = authType;
    }

    public void setMode(LoginMode mode) {
        this.mode = mode;
    }
}
