// Stand-in for the Kuaishou ad SDK class HashUtils (members from its callers).
package com.kwad.sdk.utils;

public class HashUtils {
    public HashUtils() {
    }
    public static java.lang.String getFileHash(java.io.File p0) { return null; }
    public static java.lang.String getFileMd5(java.lang.String p0) { return null; }
}
