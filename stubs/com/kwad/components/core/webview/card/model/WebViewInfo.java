// Stand-in for the Kuaishou ad SDK class WebViewInfo (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewInfo() {
    }
}
