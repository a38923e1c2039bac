// Stand-in for the Kuaishou ad SDK class WebViewCode (members from its callers).
package com.kwad.components.core.webview.hybrid.model;

public class WebViewCode extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewCode() {
    }
}
