// Stand-in for the Pangle downloader's LogExtraBuilder.
package com.ss.android.downloadlib.util;

public class LogExtraBuilder {
    public static String build(String id, String jumpUrl, boolean showToast, String modelType) {
        return null;
    }
}
