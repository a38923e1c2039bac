// Stand-in for the Kuaishou ad SDK class WebViewLoadTimer (members from its callers).
package com.kwad.sdk.core.webview.hybrid;

public class WebViewLoadTimer {
    public WebViewLoadTimer() {
    }
    public static com.kwad.sdk.core.webview.hybrid.WebViewLoadTimer getInstance() { return null; }
    public long getLoadStartTime() { return 0L; }
}
