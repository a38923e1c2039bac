// Stand-in for the Kuaishou ad SDK class AppUtils (members from its callers).
package com.kwad.sdk.utils;

public class AppUtils {
    public AppUtils() {
    }
    public static java.lang.String getAppVersion(android.content.Context context) { return null; }
    public static java.lang.String getVersionName(android.content.Context context, java.lang.String packageName) { return null; }
}
