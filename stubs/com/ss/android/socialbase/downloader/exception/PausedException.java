// Stand-in for the Pangle downloader's PausedException: a download stop without further data.
package com.ss.android.socialbase.downloader.exception;

public class PausedException extends BaseException {
    public PausedException() {
    }
}
