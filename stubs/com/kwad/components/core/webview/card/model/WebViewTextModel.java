// Stand-in for the Kuaishou ad SDK class WebViewTextModel (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewTextModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewTextModel() {
    }
}
