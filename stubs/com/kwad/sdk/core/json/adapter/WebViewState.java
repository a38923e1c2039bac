// Stand-in for the Kuaishou ad SDK class WebViewState (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewState {
    public WebViewState() {
    }
}
