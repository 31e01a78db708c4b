// Stand-in for the IM SDK: the result of an SDK call; errorCode 200 means success.
package com.yuntongxun.ecsdk;

public class ECError {
    public static final int SUCCESS = 200;

    public int errorCode;
    public String errorMsg;

    public ECError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
