// Stand-in for the Pangle ad SDK class DeviceUtil (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class DeviceUtil {
    public DeviceUtil() {
    }
    public static Object flagBluetooth;
    public static Object flagCamera;
    public static Object flagLocation;
    public static Object flagNfc;
    public static Object flagStorage;
    public static Object flagTelephony;
    public static boolean checkFeatureFlag(android.content.Context p0, Object p1) { return false; }
    public static boolean hasPermission(android.content.Context p0, String p1) { return false; }
    public static boolean hasStoragePermissions(android.content.Context p0) { return false; }
}
