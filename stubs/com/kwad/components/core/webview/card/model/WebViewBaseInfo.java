// Stand-in for the Kuaishou ad SDK class WebViewBaseInfo (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewBaseInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewBaseInfo() {
    }
}
