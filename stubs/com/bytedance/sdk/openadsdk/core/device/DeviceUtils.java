// Stand-in for the Pangle ad SDK class DeviceUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.device;

public class DeviceUtils {
    public DeviceUtils() {
    }
    public static boolean isHarmonyOs() { return false; }
}
