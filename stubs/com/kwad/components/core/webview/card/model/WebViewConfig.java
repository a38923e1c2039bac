// Stand-in for the Kuaishou ad SDK class WebViewConfig (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewConfig extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewConfig() {
    }
}
