// Stand-in for the Kuaishou ad SDK class ApkDownloadHelper (members from its callers).
package com.kwad.components.ad.reward.webjs.dialog;

public class ApkDownloadHelper {
    public ApkDownloadHelper() {
    }
}
