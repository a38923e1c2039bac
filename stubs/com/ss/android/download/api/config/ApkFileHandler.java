// Stand-in for the Pangle downloader's ApkFileHandler.
package com.ss.android.download.api.config;

import java.io.File;

public class ApkFileHandler {
    public Object handleApkFile(String p0, String p1, File p2, Object p3) {
        return null;
    }
}
