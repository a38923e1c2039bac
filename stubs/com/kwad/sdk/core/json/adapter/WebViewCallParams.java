// Stand-in for the Kuaishou ad SDK class WebViewCallParams (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewCallParams {
    public WebViewCallParams() {
    }
}
