/*
 * Holds a logged-in user's uid, token and uname, tied to a LoginResponse. token and uname start
 * empty rather than null.
 */
package com.dorrovo.moba.bean;

public class UserInfo {
    public int uid;
    public String token;
    public String uname;

    final LoginResponse parent;

    public UserInfo(LoginResponse loginResponse) {
        super();
        this.parent = loginResponse;
        token = "";
        uname = "";
    }

    /**
     * Same as the one-argument form, but also sets uid, which otherwise stays 0.
     */
    public UserInfo(LoginResponse loginResponse, int uid) {
        super();
        this.parent = loginResponse;
        token = "";
        uname = "";
        this.uid = uid;
    }

    @Override
    public String toString() {
        // token and parent are left out of the text.
        return "Userinfo [uid=" + uid + ", uname=" + uname + "]";
    }
}
