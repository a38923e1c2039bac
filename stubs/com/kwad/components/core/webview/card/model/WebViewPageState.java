// Stand-in for the Kuaishou ad SDK class WebViewPageState (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewPageState extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewPageState() {
    }
}
