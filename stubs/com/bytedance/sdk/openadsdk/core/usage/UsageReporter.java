// Stand-in for the Pangle ad SDK class UsageReporter (members from its callers).
package com.bytedance.sdk.openadsdk.core.usage;

public class UsageReporter {
    private static final UsageReporter INSTANCE = new UsageReporter();
    public UsageReporter() {
    }
    public static UsageReporter getInstance() { return INSTANCE; }
    public void reportDuration(long startTime, long endTime, int errorCode) {}
}
