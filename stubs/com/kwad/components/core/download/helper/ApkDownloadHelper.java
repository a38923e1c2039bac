// Stand-in for the Kuaishou ad SDK class ApkDownloadHelper (members from its callers).
package com.kwad.components.core.download.helper;

public class ApkDownloadHelper {
    public ApkDownloadHelper() {
    }
    public int getDownloadStatus() { return 0; }
}
