// Stand-in for the Pangle downloader's InstalledModelHandler.
package com.ss.android.downloadlib;

public class InstalledModelHandler {
    public static InstalledModelHandler getInstance() {
        return null;
    }
}
