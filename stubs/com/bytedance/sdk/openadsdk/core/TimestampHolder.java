// Stand-in for the Pangle ad SDK class TimestampHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class TimestampHolder {
    public static long firstLaunchTime;
    public TimestampHolder() {
    }
    public static long getFirstLaunchTime() { return firstLaunchTime; }
}
