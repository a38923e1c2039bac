// Stand-in for the Pangle downloader's FileTimeUtils.
package com.ss.android.downloadlib.utils;

import java.io.File;

public class FileTimeUtils {
    public static long getLastModified(File file) {
        return 0L;
    }
}
