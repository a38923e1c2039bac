// Stand-in for the GDT SDK's split of a download into byte ranges.
package com.qq.e.comm.plugin.download;

public interface SegmentCalculator {
    Segment[] split(long length, int count);

    class Segment {
        private final long start;
        private final long length;

        public Segment(long start, long length) {
            this.start = start;
            this.length = length;
        }

        public long getStart() {
            return start;
        }

        public long getLength() {
            return length;
        }
    }
}
