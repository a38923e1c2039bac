// Stand-in for the Kuaishou ad SDK class WebViewConfigData (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewConfigData extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewConfigData() {
    }
}
