// Stand-in for the Pangle downloader's AppPackageInfo.
package com.ss.android.socialbase.appdownloader;

public class AppPackageInfo {
    public Object getName() {
        return null;
    }

    public Object getVersion() {
        return null;
    }
}
