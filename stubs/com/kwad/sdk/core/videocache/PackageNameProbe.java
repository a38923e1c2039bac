// Stand-in for the Kuaishou ad SDK class PackageNameProbe (members from its callers).
package com.kwad.sdk.core.videocache;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
    public boolean isCached(java.lang.String p0) { return false; }
    public boolean preload(java.lang.String p0, int p1, com.kwad.sdk.core.network.download.result.DownloadResult p2, java.lang.Object p3) { return false; }
}
