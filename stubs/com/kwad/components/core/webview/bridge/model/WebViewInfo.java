// Stand-in for the Kuaishou ad SDK class WebViewInfo (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewInfo {
    public boolean enabled;
    public int sourceType;
    public int statusCode;
    public int value;
    public WebViewInfo() {
    }
}
