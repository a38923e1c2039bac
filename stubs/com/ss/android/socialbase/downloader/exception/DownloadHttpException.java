// Stand-in for the Pangle downloader's HTTP error: the error code, the HTTP status and the message.
package com.ss.android.socialbase.downloader.exception;

public class DownloadHttpException extends BaseException {
    private final int httpStatusCode;

    public DownloadHttpException(int errorCode, int httpStatusCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.httpStatusCode = httpStatusCode;
    }

    public DownloadHttpException(int errorCode, String errorMessage) {
        this(errorCode, 0, errorMessage);
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
