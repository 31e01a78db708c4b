/*
 * Carries the UserInfo of a login reply. toString prints it through UserInfo.toString, which shows
 * uid and uname but not the token.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class LoginResponse extends BaseResponse {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "TLoginRsp [userinfo=" + userInfo + "]";
    }
}
