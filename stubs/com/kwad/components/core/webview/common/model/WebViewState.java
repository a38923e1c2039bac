// Stand-in for the Kuaishou ad SDK class WebViewState (members from its callers).
package com.kwad.components.core.webview.common.model;

public class WebViewState {
    public int state;
    public WebViewState() {
    }
}
