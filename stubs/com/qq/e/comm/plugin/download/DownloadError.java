// Stand-in for the GDT SDK's download failure (an error code with its message and cause).
package com.qq.e.comm.plugin.download;

public class DownloadError extends Exception {
    private final int code;

    public DownloadError(int code, String message) {
        super(message);
        this.code = code;
    }

    public DownloadError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
