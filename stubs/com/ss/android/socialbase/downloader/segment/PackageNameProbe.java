// Stand-in for the Pangle downloader's PackageNameProbe.
package com.ss.android.socialbase.downloader.segment;

public class PackageNameProbe {
    public void reset() {
    }

    public PackageNameProbe(Object p0, Object p1) {
    }

    public PackageNameProbe() {
    }
}
