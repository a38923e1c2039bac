// Stand-in for the Kuaishou ad SDK class WebViewBridgeInfo (members from its callers).
package com.kwad.sdk.core.webview.bridge.model;

public class WebViewBridgeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewBridgeInfo() {
    }
}
