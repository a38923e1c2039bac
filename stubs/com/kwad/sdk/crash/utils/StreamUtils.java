// Stand-in for the Kuaishou ad SDK class StreamUtils (members from its callers).
package com.kwad.sdk.crash.utils;

public class StreamUtils {
    public StreamUtils() {
    }
    public static java.lang.String readString(java.io.InputStream p0) { return null; }
}
