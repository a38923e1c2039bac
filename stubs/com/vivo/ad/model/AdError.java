// Stand-in for the vivo ad SDK's internal ad error model.
package com.vivo.ad.model;

public class AdError {
    private final int errorCode;
    private final String errorMsg;
    private final String token;
    private final String showPriority;

    public AdError(int errorCode, String errorMsg, String token, String showPriority) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.token = token;
        this.showPriority = showPriority;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getToken() {
        return token;
    }

    public String getShowPriority() {
        return showPriority;
    }
}
