// Stand-in for the Pangle SDK's ReportResponse.
package com.bytedance.sdk.component.eventlog.api.net;

public class ReportResponse {
    private boolean success;

    private String message;

    private int code;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
