// Stand-in for the Kuaishou ad SDK class OrientationUtils (members from its callers).
package com.kwad.sdk.utils;

public class OrientationUtils {
    public OrientationUtils() {
    }
    public static boolean isPortrait() { return false; }
}
