// Stand-in for the Kuaishou ad SDK class WebViewSizeInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewSizeInfo {
    public WebViewSizeInfo() {
    }
}
