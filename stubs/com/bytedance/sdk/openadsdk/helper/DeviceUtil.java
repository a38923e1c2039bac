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
    public static boolean checkFeatureFlag(android.content.Context context, Object flag) { return false; }
    public static boolean hasPermission(android.content.Context context, String androidPermission) { return false; }
    public static boolean hasStoragePermissions(android.content.Context context) { return false; }
}
