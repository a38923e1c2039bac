// Stand-in for the Pangle event log's upload result: outcome, status code, message and reply body.
package com.bytedance.sdk.component.net.exec.retry.result;

public class UploadResult {
    public boolean success;

    public int code;

    public String message;

    public boolean discarded;

    public String body;

    public UploadResult(boolean success, int code, String message, boolean discarded, String body) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.discarded = discarded;
        this.body = body;
    }

    public UploadResult() {
    }
}
