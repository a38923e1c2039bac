// Stand-in for the Kuaishou ad SDK class WebViewInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewInfo {
    public WebViewInfo() {
    }
}
