// Stand-in for the Kuaishou ad SDK class SpUtils (members from its callers).
package com.kwad.sdk.utils;

public class SpUtils {
    public SpUtils() {
    }
    public static android.content.SharedPreferences getSharedPreferences(java.lang.String p0) { return null; }
}
