// Stand-in for the Kuaishou ad SDK class SafeEquals (members from its callers).
package com.kwad.sdk.utils;

public class SafeEquals {
    public SafeEquals() {
    }
    public static boolean isEquals(java.lang.String a, java.lang.String b) { return false; }
    public static boolean isNullString(java.lang.String text) { return false; }
}
