// Stand-in for the Kuaishou ad SDK class WebViewConfig (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewConfig {
    public int mode;
    public WebViewConfig() {
    }
}
