// Stand-in for the Pangle downloader's SpeedSampler: byte counts sampled over time.
package com.ss.android.socialbase.downloader.util;

import java.util.ArrayList;
import java.util.List;

public class SpeedSampler {
    private static final int MAX_SAMPLES = 64;
    private final List<long[]> samples = new ArrayList<>();

    public synchronized void record(long bytes, long time) {
        samples.add(new long[]{bytes, time});
        if (samples.size() > MAX_SAMPLES) {
            samples.remove(0);
        }
    }

    /** Bytes counted between the samples nearest to start and end, or -1 without two samples in that span. */
    public synchronized long getBytesBetween(long start, long end) {
        long[] first = null;
        long[] last = null;
        for (long[] sample : samples) {
            if (sample[1] > end) {
                break;
            }
            if (first == null && sample[1] >= start) {
                first = sample;
            }
            last = sample;
        }
        if (first == null || last == first) {
            return -1;
        }
        return last[0] - first[0];
    }
}
