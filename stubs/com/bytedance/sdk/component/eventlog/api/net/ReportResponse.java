// Stand-in for the Pangle event log's tracking response.
package com.bytedance.sdk.component.eventlog.api.net;

public class ReportResponse {
    private final boolean success;
    private final int code;
    private final String message;

    public ReportResponse(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
