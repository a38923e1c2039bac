// Stand-in for the Kuaishou ad SDK class WebViewPageInfo2 (members from its callers).
package com.kwad.components.core.webview.module.model;

public class WebViewPageInfo2 {
    public boolean enabled;
    public WebViewPageInfo2() {
    }
}
