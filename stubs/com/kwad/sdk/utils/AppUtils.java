// Stand-in for the Kuaishou ad SDK class AppUtils (members from its callers).
package com.kwad.sdk.utils;

public class AppUtils {
    public AppUtils() {
    }
    public static java.lang.String getAppVersion(android.content.Context p0) { return null; }
    public static java.lang.String getVersionName(android.content.Context p0, java.lang.String p1) { return null; }
}
