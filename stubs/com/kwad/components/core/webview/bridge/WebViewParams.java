// Stand-in for the Kuaishou ad SDK class WebViewParams (members from its callers).
package com.kwad.components.core.webview.bridge;

public class WebViewParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewParams() {
    }
}
