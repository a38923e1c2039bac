// Stand-in for the Kuaishou ad SDK class WebViewState (members from its callers).
package com.kwad.components.core.webview.hybrid.model;

public class WebViewState extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewState() {
    }
}
