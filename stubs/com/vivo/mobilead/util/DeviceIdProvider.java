// Stand-in for the vivo ad SDK's device identifier provider.
package com.vivo.mobilead.util;

public class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    public String getOdid(int adType) {
        return "";
    }
}
