// Stand-in for the Pangle downloader's ByteInvalidException: a download error with its code and message.
package com.ss.android.socialbase.downloader.exception;

public class ByteInvalidException extends BaseException {
    public ByteInvalidException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
