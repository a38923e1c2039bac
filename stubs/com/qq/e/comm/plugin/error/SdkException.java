// Stand-in for the GDT SDK's error exception (a message or cause with the SDK's error code).
package com.qq.e.comm.plugin.error;

public class SdkException extends Exception {

    private final int code;

    public SdkException(String message, int code) {
        super(message);
        this.code = code;
    }

    public SdkException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public SdkException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }
}
