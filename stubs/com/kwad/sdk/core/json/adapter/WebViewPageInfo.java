// Stand-in for the Kuaishou ad SDK class WebViewPageInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewPageInfo {
    public WebViewPageInfo() {
    }
}
