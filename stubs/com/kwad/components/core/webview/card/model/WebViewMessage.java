// Stand-in for the Kuaishou ad SDK class WebViewMessage (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewMessage extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewMessage() {
    }
}
