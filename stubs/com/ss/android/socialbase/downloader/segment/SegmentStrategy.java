// Stand-in for the Pangle downloader's SegmentStrategy.
package com.ss.android.socialbase.downloader.segment;

public class SegmentStrategy {
    public Object getSampleInterval() {
        return null;
    }

    public Object getSampleSize() {
        return null;
    }

    public long getStartBytes() {
        return 0L;
    }

    public long getMonitorInterval() {
        return 0L;
    }

    public float getAvgSpeed() {
        return 0f;
    }

    public void setUrlCount(int p0) {
    }

    public int getMode() {
        return 0;
    }

    public boolean isSaturated() {
        return false;
    }

    public boolean isRoundRobin() {
        return false;
    }

    public boolean isStrictMode() {
        return false;
    }

    public int getMaxSegments() {
        return 0;
    }

    public Object getMinSegmentSize() {
        return null;
    }

    public long getMinChunkSize() {
        return 0L;
    }

    public long getPreferredChunk() {
        return 0L;
    }

    public Object getSplitMode() {
        return null;
    }

    public float getFallbackShare() {
        return 0f;
    }
}
