// Stand-in for the Kuaishou ad SDK class StringUtils (members from its callers).
package com.kwad.sdk.utils;

public class StringUtils {
    public StringUtils() {
    }
    public static boolean isEquals(java.lang.String a, java.lang.Object b) { return false; }
    public static boolean isNullString(java.lang.String text) { return false; }
}
