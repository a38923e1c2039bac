// Stand-in for the Pangle downloader's RangeUtils.
package com.ss.android.socialbase.downloader.segment;

import java.util.List;

public class RangeUtils {
    public static long sumDownloaded(List<Range> p0) {
        return 0L;
    }

    public static long sumCompleted(List<Range> p0) {
        return 0L;
    }
}
