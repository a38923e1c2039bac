// Stand-in for the Kuaishou ad SDK class StringUtils (members from its callers).
package com.kwad.sdk.utils;

public class StringUtils {
    public StringUtils() {
    }
    public static boolean isEquals(java.lang.String p0, java.lang.Object p1) { return false; }
    public static boolean isNullString(java.lang.String p0) { return false; }
}
