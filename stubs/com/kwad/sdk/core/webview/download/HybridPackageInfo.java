// Stand-in for the Kuaishou ad SDK class HybridPackageInfo (members from its callers).
package com.kwad.sdk.core.webview.download;

public class HybridPackageInfo {
    public HybridPackageInfo() {
    }
}
