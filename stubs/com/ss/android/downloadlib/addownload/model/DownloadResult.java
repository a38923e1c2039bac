// Stand-in for the Pangle downloader's outcome of a click or open attempt: a type, with a result
// code or a message.
package com.ss.android.downloadlib.addownload.model;

public class DownloadResult {
    private int type;
    private int code;
    private String message;

    public DownloadResult() {
    }

    public DownloadResult(int type) {
        this.type = type;
    }

    public DownloadResult(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public DownloadResult(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public Integer getResultCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTarget() {
        return message;
    }
}
