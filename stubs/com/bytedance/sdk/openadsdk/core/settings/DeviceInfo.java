// Stand-in for the Pangle ad SDK class DeviceInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class DeviceInfo {
    public DeviceInfo() {
    }
    public static boolean isAvailable() { return false; }
}
