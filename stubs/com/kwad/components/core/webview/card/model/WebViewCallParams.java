// Stand-in for the Kuaishou ad SDK class WebViewCallParams (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewCallParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewCallParams() {
    }
}
