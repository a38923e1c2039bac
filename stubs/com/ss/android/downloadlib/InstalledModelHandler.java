// Stand-in for the Pangle downloader's InstalledModelHandler.
package com.ss.android.downloadlib;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class InstalledModelHandler {
    private static final InstalledModelHandler INSTANCE = new InstalledModelHandler();

    public static InstalledModelHandler getInstance() {
        return INSTANCE;
    }

    // A record once installed whose package is gone again: nothing further to hand it to here.
    public void handle(AdDownloadInfo info) {
    }
}
