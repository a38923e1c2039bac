// Stand-in for the Pangle ad SDK class DeviceIds (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DeviceIds {
    public DeviceIds() {
    }
    public static String getAppId() { return null; }
    public static String getAppKey() { return null; }
    public static Object getBootMark() { return null; }
    public static Object getBuildSerial() { return null; }
    public static String getClientId() { return null; }
    public static String getDeviceId() { return null; }
    public static Object getDeviceType() { return null; }
    public static String getInstallId() { return null; }
    public static String getModel() { return null; }
    public static Object getOaid() { return null; }
    public static Object getPrimaryId() { return null; }
    public static String getPrivateId() { return null; }
    public static String getRomName() { return null; }
    public static Object getSecondaryId() { return null; }
    public static String getSerialId() { return null; }
    public static android.telephony.TelephonyManager getTelephonyManager() { return null; }
    public static Object getUpdateMark() { return null; }
    public static String getUuid() { return null; }
    public static String getVersionName() { return null; }
    public static android.net.wifi.WifiInfo getWifiInfo() { return null; }
    public static boolean isTelephonyAvailable() { return false; }
}
