// Stand-in for the Pangle downloader's error that no retry can mend.
package com.ss.android.socialbase.downloader.exception;

public class ln extends BaseException {
    public ln(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
