// Stand-in for the Pangle downloader's SegmentReader.
package com.ss.android.socialbase.downloader.segment;

public class SegmentReader {
    public long getPosition() {
        return 0L;
    }
}
