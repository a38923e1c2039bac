// Stand-in for the Pangle ad SDK class DeviceIds (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DeviceIds {
    public DeviceIds() {
    }
    public static String getAppId() { return null; }
    public static String getAppKey() { return null; }
    public static Object getBootMark() { return null; }
    public static Object getBuildSerial() { return null; }
    public static Object getClientId() { return null; }
    public static Object getDeviceId() { return null; }
    public static Object getDeviceType() { return null; }
    public static Object getInstallId() { return null; }
    public static String getModel() { return null; }
    public static Object getOaid() { return null; }
    public static Object getPrimaryId() { return null; }
    public static String getPrivateId() { return null; }
    public static Object getRomName() { return null; }
    public static Object getSecondaryId() { return null; }
    public static Object getSerialId() { return null; }
    public static android.telephony.TelephonyManager getTelephonyManager() { return null; }
    public static Object getUpdateMark() { return null; }
    public static Object getUuid() { return null; }
    public static String getVersionName() { return null; }
    public static android.net.wifi.WifiInfo getWifiInfo() { return null; }
    public static boolean isTelephonyAvailable() { return false; }
}
