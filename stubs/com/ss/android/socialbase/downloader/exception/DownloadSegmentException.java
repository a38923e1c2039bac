// Stand-in for the Pangle downloader's DownloadSegmentException: a download stop without further data.
package com.ss.android.socialbase.downloader.exception;

public class DownloadSegmentException extends BaseException {
    public DownloadSegmentException() {
    }
}
