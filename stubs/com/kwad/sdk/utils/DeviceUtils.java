// Stand-in for the Kuaishou ad SDK class DeviceUtils (members from its callers).
package com.kwad.sdk.utils;

public class DeviceUtils {
    public DeviceUtils() {
    }
    public static boolean isPortrait() { return false; }
}
