/*
 * Holds nickname, name and phone behind setters only; the class offers no method to read them
 * back.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class ProfileResponse extends BaseResponse {
    private String nickname;
    private String name;
    private String phone;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
