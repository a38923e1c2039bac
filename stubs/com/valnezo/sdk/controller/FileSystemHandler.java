// Stand-in for the mediation SDK's controller handler of file requests from the ad WebView.
package com.valnezo.sdk.controller;

import com.valnezo.FileCacheManager;

public class FileSystemHandler {
    private final String rootPath;
    private final FileCacheManager fileCache;

    public FileSystemHandler(String rootPath, FileCacheManager fileCache) {
        this.rootPath = rootPath;
        this.fileCache = fileCache;
    }
}
