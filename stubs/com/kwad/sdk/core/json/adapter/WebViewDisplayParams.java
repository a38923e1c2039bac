// Stand-in for the Kuaishou ad SDK class WebViewDisplayParams (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewDisplayParams {
    public WebViewDisplayParams() {
    }
}
