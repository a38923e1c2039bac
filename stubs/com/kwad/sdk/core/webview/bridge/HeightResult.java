// Stand-in for the Kuaishou ad SDK class HeightResult (members from its callers).
package com.kwad.sdk.core.webview.bridge;

public class HeightResult {
    public HeightResult() {
    }
}
