/*
 * Holds a code, a count and a start and end time, set only by the constructor and read back
 * through getters, since no setters exist.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class TimeSpan {
    private int code;
    private int count;
    private long startTime;
    private long endTime;

    /**
     * The no-argument form leaves every field at zero.
     */
    public TimeSpan(){
    }
    public TimeSpan(int code, int count, long startTime, long endTime){
        this.code = code;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int getCount() {
        return count;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getCode() {
        return code;
    }
}
