// Stand-in for the Kuaishou ad SDK class WebViewPageInfo (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewPageInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewPageInfo() {
    }
}
