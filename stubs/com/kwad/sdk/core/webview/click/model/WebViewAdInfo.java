// Stand-in for the Kuaishou ad SDK class WebViewAdInfo (members from its callers).
package com.kwad.sdk.core.webview.click.model;

public class WebViewAdInfo {
    public WebViewAdInfo() {
    }
}
