// Stand-in for the Kuaishou ad SDK class ApkDownloadHelper (members from its callers).
package com.kwad.components.ad.fullscreen.shake;

public class ApkDownloadHelper {
    public ApkDownloadHelper() {
    }
}
