// Stand-in for the Pangle downloader's WifiNotValidException: a download stop without further data.
package com.ss.android.socialbase.downloader.exception;

public class WifiNotValidException extends BaseException {
    public WifiNotValidException() {
    }
}
