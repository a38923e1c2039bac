// Stand-in for the Kuaishou ad SDK class FileUtils (members from its callers).
package com.kwad.sdk.utils;

public class FileUtils {
    public FileUtils() {
    }
    public static java.util.Map getAll(android.content.Context p0, java.lang.String p1) { return null; }
    public static long getLong(java.lang.String p0, java.lang.String p1, int p2) { return 0L; }
    public static void putLong(java.lang.String p0, java.lang.String p1, long p2) {}
    public static java.lang.String readConfigJson(android.content.Context p0) { return null; }
    public static void remove(java.lang.String p0, java.lang.String p1) {}
}
