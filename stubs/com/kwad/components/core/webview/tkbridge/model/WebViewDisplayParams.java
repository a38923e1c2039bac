// Stand-in for the Kuaishou ad SDK class WebViewDisplayParams (members from its callers).
package com.kwad.components.core.webview.tkbridge.model;

public class WebViewDisplayParams {
    public int skipTime;
    public WebViewDisplayParams() {
    }
}
