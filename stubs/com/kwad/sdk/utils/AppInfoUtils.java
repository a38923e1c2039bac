// Stand-in for the Kuaishou ad SDK class AppInfoUtils (members from its callers).
package com.kwad.sdk.utils;

public class AppInfoUtils {
    public AppInfoUtils() {
    }
    public static java.lang.Object getAppTag(android.content.Context context) { return null; }
}
