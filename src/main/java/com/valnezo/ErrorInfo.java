/*
 * Pairs an integer error code with a message, substituting a decoded default for a null message,
 * and formats both for logging in toString().
 */
package com.valnezo;

import com.common.decrypt_string;

public class ErrorInfo {

    public static final int DEFAULT_CODE = 1001;

    private int errorCode;
    private String message;

    public ErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        // A null message is swapped for the decoded default string rather than stored as null.
        this.message = message != null ? message : decrypt_string.decrypt(new int[]{30028});
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The output is a decoded prefix, then the code, then a decoded separator, then the
        // message.
        return new StringBuilder(decrypt_string.decrypt(new int[]{39484, 89, 78, 78, 83, 78, 28, 17, 28, 95, 83, 88, 89, 6}))
                .append(errorCode)
                .append(decrypt_string.decrypt(new int[]{4907, 7, 11, 70, 78, 88, 88, 74, 76, 78, 17}))
                .append(message)
                .toString();
    }
}
