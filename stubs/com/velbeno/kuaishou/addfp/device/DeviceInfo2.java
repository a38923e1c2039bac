// Stand-in for the Kuaishou device fingerprint SDK class DeviceInfo2 (members from its callers).
package com.velbeno.kuaishou.addfp.device;

public class DeviceInfo2 {
    public DeviceInfo2() {
    }
    public static java.lang.String getDeviceId(android.content.Context context) { return null; }
    public static java.lang.String getDeviceType() { return null; }
}
