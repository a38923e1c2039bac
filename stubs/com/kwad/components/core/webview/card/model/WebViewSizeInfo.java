// Stand-in for the Kuaishou ad SDK class WebViewSizeInfo (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewSizeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewSizeInfo() {
    }
}
