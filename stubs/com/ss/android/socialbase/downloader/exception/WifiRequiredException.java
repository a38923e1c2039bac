// Stand-in for the Pangle downloader's WifiRequiredException: a download stop without further data.
package com.ss.android.socialbase.downloader.exception;

public class WifiRequiredException extends BaseException {
    public WifiRequiredException() {
    }
}
