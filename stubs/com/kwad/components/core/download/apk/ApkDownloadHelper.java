// Stand-in for the Kuaishou ad SDK class ApkDownloadHelper (members from its callers).
package com.kwad.components.core.download.apk;

public class ApkDownloadHelper extends com.kwad.components.core.convert.helper.ConvertHelper {
    public ApkDownloadHelper() {
    }
}
