// Stand-in for the GDT SDK's device info provider registry: one cached device info record.
package com.qq.e.comm.plugin.device.provider;

import com.qq.e.comm.plugin.identity.CachedDeviceInfo;

public class DeviceInfoProviders {
    private static final CachedDeviceInfo INSTANCE = new CachedDeviceInfo();

    public static Object get() {
        return INSTANCE;
    }
}
