// Stand-in for the Pangle downloader's Range.
package com.ss.android.socialbase.downloader.segment;

public class Range {
    public Range(int p0, int p1) {
    }

    public Range() {
    }

    public Range(Range p0) {
    }

    public long getStart() {
        return 0L;
    }

    public long getEnd() {
        return 0L;
    }

    public void setEnd(int p0) {
    }

    public void incrementRetry() {
    }

    public int getRetryCount() {
        return 0;
    }

    public void reset() {
    }

    public Object owner;

    public Object getPosition() {
        return null;
    }

    public long getAvailable() {
        return 0L;
    }

    public void setSortOrder(int p0) {
    }

    public long getLength() {
        return 0L;
    }

    public void setProgress(Object p0) {
    }

    public void setRetryCount(int p0) {
    }
}
