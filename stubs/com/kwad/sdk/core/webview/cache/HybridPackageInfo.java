// Stand-in for the Kuaishou ad SDK class HybridPackageInfo (members from its callers).
package com.kwad.sdk.core.webview.cache;

public class HybridPackageInfo {
    public HybridPackageInfo() {
    }
}
