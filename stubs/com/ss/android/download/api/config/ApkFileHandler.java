// Stand-in for the Pangle downloader's ApkFileHandler.
package com.ss.android.download.api.config;

import java.io.File;

public class ApkFileHandler {
    public Object handleApkFile(String packageName, String downloadPath, File file, Object extraJson) {
        return null;
    }
}
