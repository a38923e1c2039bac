// Stand-in for the Pangle downloader's base download error: an error code with its message.
package com.ss.android.socialbase.downloader.exception;

import android.os.Parcel;

public class BaseException extends Exception {
    private int errorCode;
    private String errorMessage;
    private String extraInfo;

    public BaseException() {
    }

    public BaseException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public BaseException(int errorCode, Throwable cause) {
        this(errorCode, cause == null ? null : String.valueOf(cause.getMessage()));
        if (cause != null) {
            initCause(cause);
        }
    }

    public int getErrorCode() {
        return 0;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return null;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getExtraInfo() {
        return null;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public String toString() {
        return null;
    }

    public static Object CREATOR;

    public void writeToParcel(Parcel p0, int p1) {
    }
}
