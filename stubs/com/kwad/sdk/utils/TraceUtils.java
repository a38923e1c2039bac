// Stand-in for the Kuaishou ad SDK class TraceUtils (members from its callers).
package com.kwad.sdk.utils;

public class TraceUtils {
    public TraceUtils() {
    }
    public static void trace(java.lang.String tag, java.lang.String message) {}
}
