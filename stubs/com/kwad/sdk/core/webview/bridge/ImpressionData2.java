// Stand-in for the Kuaishou ad SDK class ImpressionData2 (members from its callers).
package com.kwad.sdk.core.webview.bridge;

public class ImpressionData2 {
    public ImpressionData2() {
    }
}
