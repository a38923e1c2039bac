// Stand-in for the Pangle downloader's RangeException.
package com.ss.android.socialbase.downloader.segment;

public class RangeException {
    public RangeException(int p0, String p1) {
    }

    public RangeException() {
    }
}
