// Stand-in for the Kuaishou ad SDK class WebViewState (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewState {
    public boolean flag;
    public WebViewState() {
    }
}
