// Stand-in for the Pangle downloader's ExtraInfoException: a download error with its code and message.
package com.ss.android.socialbase.downloader.exception;

public class ExtraInfoException extends BaseException {
    public ExtraInfoException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
