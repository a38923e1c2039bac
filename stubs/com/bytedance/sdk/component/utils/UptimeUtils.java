// Stand-in for the Pangle ad SDK class UptimeUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class UptimeUtils {
    public UptimeUtils() {
    }
    public static long getUptime() { return 0L; }
}
