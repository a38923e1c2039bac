// Stand-in for the Pangle ad SDK class DeviceUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DeviceUtils {
    public DeviceUtils() {
    }
    public static Object getNetworkType() { return null; }
}
