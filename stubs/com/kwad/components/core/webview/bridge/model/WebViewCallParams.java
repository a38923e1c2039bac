// Stand-in for the Kuaishou ad SDK class WebViewCallParams (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewCallParams {
    public boolean callbackEnabled;
    public int type;
    public WebViewCallParams() {
    }
}
