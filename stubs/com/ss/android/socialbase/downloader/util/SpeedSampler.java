// Stand-in for the Pangle downloader's SpeedSampler.
package com.ss.android.socialbase.downloader.util;

public class SpeedSampler {
    public long getBytesBetween(long p0, long p1) {
        return 0L;
    }

    public void record(long p0, long p1) {
    }
}
