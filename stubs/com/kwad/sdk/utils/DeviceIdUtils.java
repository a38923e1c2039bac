// Stand-in for the Kuaishou ad SDK class DeviceIdUtils (members from its callers).
package com.kwad.sdk.utils;

public class DeviceIdUtils {
    public DeviceIdUtils() {
    }
    public static java.lang.String getDeviceId() { return null; }
}
