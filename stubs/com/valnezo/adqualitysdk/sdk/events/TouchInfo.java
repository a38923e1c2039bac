// Stand-in for the ad quality SDK's record of the last touch seen on the overlay.
package com.valnezo.adqualitysdk.sdk.events;

public final class TouchInfo {
    private final int code;
    private final int count;
    private final long startTime;
    private final long endTime;

    public TouchInfo(int code, int count, long startTime, long endTime) {
        this.code = code;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
