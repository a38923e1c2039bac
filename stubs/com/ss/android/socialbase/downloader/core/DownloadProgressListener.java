// Stand-in for the Pangle downloader's DownloadProgressListener.
package com.ss.android.socialbase.downloader.core;

public class DownloadProgressListener {
    public void onTotalLengthResolved(long p0) {
    }

    public void onFirstResponse(Object p0, x p1, Object p2) {
    }

    public static class x {
    }
}
