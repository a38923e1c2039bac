// Stand-in for the Pangle ad SDK class DeviceInfoUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class DeviceInfoUtils {
    public DeviceInfoUtils() {
    }
    public static String getDeviceInfo(android.content.Context context) { return null; }
}
