// Stand-in for the Pangle downloader's RangeUtils: byte sums over a list of segments.
package com.ss.android.socialbase.downloader.segment;

import java.util.List;

public class RangeUtils {
    /** Bytes written to the file. */
    public static long sumDownloaded(List<ProgressRange> ranges) {
        long sum = 0;
        for (ProgressRange range : ranges) {
            sum += range.getDownloaded();
        }
        return sum;
    }

    /** Bytes read from the network, written or still queued. */
    public static long sumCompleted(List<ProgressRange> ranges) {
        long sum = 0;
        for (ProgressRange range : ranges) {
            sum += range.getCurrentEnd() - range.getStart();
        }
        return sum;
    }
}
