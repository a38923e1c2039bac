// Stand-in for the Pangle ad SDK class StatsReporter (members from its callers): logs the device stats it is given.
package com.bytedance.sdk.openadsdk.core.stats;

public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();
    public StatsReporter() {
    }
    public static StatsReporter getInstance() { return INSTANCE; }
    public void report(int type, long value, String message) { android.util.Log.d("StatsReporter", type + " " + value + " " + message); }
}
