// Stand-in for the GDT SDK's even split of a download; the last range takes the remainder.
package com.qq.e.comm.plugin.download;

public class DefaultSegmentCalculator implements SegmentCalculator {
    @Override
    public Segment[] split(long length, int count) {
        int n = Math.max(1, count);
        long size = length / n;
        Segment[] segments = new Segment[n];
        for (int i = 0; i < n; i++) {
            long start = i * size;
            segments[i] = new Segment(start, i == n - 1 ? length - start : size);
        }
        return segments;
    }
}
