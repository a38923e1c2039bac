// Stand-in for the Pangle ad SDK class DeviceEnv (members from its callers): the ROM facts of the device.
package com.bytedance.sdk.openadsdk.core.cache;

import android.os.Build;

public class DeviceEnv {
    public DeviceEnv() {
    }
    public static boolean isReflectedFlag() { return false; }
    public static String getRomName() { return Build.DISPLAY; }
    public static String getRomVersion() { return Build.VERSION.INCREMENTAL; }
    public static String getRomBrand() { return Build.BRAND; }
    public static String getRomProduct() { return Build.PRODUCT; }
    public static boolean isContextEligible(android.content.Context context) { return context != null; }
}
