// Stand-in for the Kuaishou ad SDK class WebViewStatus (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewStatus extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewStatus() {
    }
}
