// Stand-in for the Pangle SDK's network result: status, headers, body text or bytes or file, and timing.
package com.bytedance.sdk.component.net;

import java.io.File;
import java.util.Map;

public class DownloadResponse {
    private final boolean success;
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private final String body;
    private final long requestTime;
    private final long responseTime;
    private byte[] bytes;
    private File file;

    public DownloadResponse(boolean success, int code, String message, Map<String, String> headers, String body,
                            long requestTime, long responseTime) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.requestTime = requestTime;
        this.responseTime = responseTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBodyString() {
        return body;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getErrorMessage() {
        return message;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public String header(String name) {
        return headers == null ? null : headers.get(name);
    }

    public String body() {
        return body;
    }

    public String getBody() {
        return body;
    }

    public long requestTime() {
        return requestTime;
    }

    public long responseTime() {
        return responseTime;
    }

    public long sentRequestAtMillis() {
        return requestTime;
    }

    public long receivedResponseAtMillis() {
        return responseTime;
    }

    public long getCostTime() {
        return responseTime - requestTime;
    }

    public byte[] rawBytes() {
        return bytes;
    }

    public byte[] getBodyBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
    public String getUrl() { return null; }
}
