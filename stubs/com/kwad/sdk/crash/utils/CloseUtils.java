// Stand-in for the Kuaishou ad SDK class CloseUtils (members from its callers).
package com.kwad.sdk.crash.utils;

public class CloseUtils {
    public CloseUtils() {
    }
    public static void closeQuietly(java.io.OutputStream stream) {}
}
