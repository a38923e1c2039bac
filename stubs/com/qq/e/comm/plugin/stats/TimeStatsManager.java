// Stand-in for the GDT SDK's splash timing stats (the ready delay of the last splash).
package com.qq.e.comm.plugin.stats;

public class TimeStatsManager {

    private static final TimeStatsManager INSTANCE = new TimeStatsManager();

    private volatile long delay;

    public static TimeStatsManager getInstance() {
        return INSTANCE;
    }

    public void recordDelay(long delayMs) {
        this.delay = delayMs;
    }
}
