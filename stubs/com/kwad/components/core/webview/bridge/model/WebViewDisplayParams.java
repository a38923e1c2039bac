// Stand-in for the Kuaishou ad SDK class WebViewDisplayParams (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewDisplayParams {
    public long durationMillis;
    public boolean showClose;
    public boolean showSkip;
    public int showTime;
    public WebViewDisplayParams() {
    }
}
