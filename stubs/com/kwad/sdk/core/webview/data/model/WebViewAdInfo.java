// Stand-in for the Kuaishou ad SDK class WebViewAdInfo (members from its callers).
package com.kwad.sdk.core.webview.data.model;

public class WebViewAdInfo {
    public WebViewAdInfo() {
    }
}
