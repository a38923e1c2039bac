// Stand-in for the Pangle downloader's LogExtraBuilder.
package com.ss.android.downloadlib.util;

public class LogExtraBuilder {
    public static String build(String p0, String p1, boolean p2, String p3) {
        return null;
    }
}
