// Stand-in for the GDT ad SDK class AdError (members from its callers).
package com.qq.e.comm.util;

public class AdError {
    public AdError() {
    }

    private int errorCode;
    private String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public AdError(String errorMsg, int errorCode) {
        this(errorCode, errorMsg);
    }
}
