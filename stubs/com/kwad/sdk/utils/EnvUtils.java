// Stand-in for the Kuaishou ad SDK class EnvUtils (members from its callers).
package com.kwad.sdk.utils;

public class EnvUtils {
    public EnvUtils() {
    }
    public static boolean isFeatureAvailable() { return false; }
    public static boolean isTkEnabled() { return false; }
}
