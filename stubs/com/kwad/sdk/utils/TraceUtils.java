// Stand-in for the Kuaishou ad SDK class TraceUtils (members from its callers).
package com.kwad.sdk.utils;

public class TraceUtils {
    public TraceUtils() {
    }
    public static void trace(java.lang.String p0, java.lang.String p1) {}
}
