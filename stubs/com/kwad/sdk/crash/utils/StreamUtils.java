// Stand-in for the Kuaishou ad SDK class StreamUtils (members from its callers).
package com.kwad.sdk.crash.utils;

public class StreamUtils {
    public StreamUtils() {
    }
    public static java.lang.String readString(java.io.InputStream inputStream) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = inputStream.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
