// Stand-in for the Pangle downloader's PackageInstallChecker.
package com.ss.android.downloadlib.addownload;

public class PackageInstallChecker {
    public static Object getInstance() {
        return null;
    }
}
