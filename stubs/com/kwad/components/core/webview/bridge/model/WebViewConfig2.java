// Stand-in for the Kuaishou ad SDK class WebViewConfig2 (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewConfig2 {
    public boolean enabled;
    public WebViewConfig2() {
    }
}
