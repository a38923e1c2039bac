// Stand-in for the Kuaishou ad SDK class WebViewDisplayParams (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewDisplayParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewDisplayParams() {
    }
}
