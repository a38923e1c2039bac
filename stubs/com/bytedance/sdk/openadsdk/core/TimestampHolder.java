// Stand-in for the Pangle ad SDK class TimestampHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class TimestampHolder {
    public TimestampHolder() {
    }
    public static boolean getFirstLaunchTime() { return false; }
}
