// Stand-in for the Kuaishou ad SDK class WebViewParams (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewParams {
    public WebViewParams() {
    }
}
