// Stand-in for the Pangle image loader's failed response.
package com.bytedance.sdk.component.ci.image;

public class ErrorResponse implements ImageTask {
    private final int code;
    private final String message;
    private final Throwable cause;

    public ErrorResponse(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
