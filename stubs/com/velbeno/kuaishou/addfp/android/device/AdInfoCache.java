// Stand-in for the Kuaishou device fingerprint SDK class AdInfoCache (members from its callers).
package com.velbeno.kuaishou.addfp.android.device;

public class AdInfoCache {
    public static com.velbeno.kuaishou.addfp.android.device.DeviceInfoCollector host;
    public AdInfoCache() {
    }
}
