// Stand-in for the Kuaishou ad SDK class StringUtil (members from its callers).
package com.kwad.sdk.utils;

public class StringUtil {
    public StringUtil() {
    }
    public static java.lang.String format(java.lang.String pattern, java.lang.String arg) { return null; }
    public static boolean isInvalidUrl(java.lang.String url) { return false; }
    public static boolean isNullString(java.lang.String text) { return false; }
}
