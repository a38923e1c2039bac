// Stand-in for the Kuaishou ad SDK class WebViewSizeInfo (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewSizeInfo {
    public int height;
    public WebViewSizeInfo() {
    }
}
