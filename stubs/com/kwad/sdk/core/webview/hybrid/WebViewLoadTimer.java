// Stand-in for the Kuaishou ad SDK class WebViewLoadTimer (members from its callers).
package com.kwad.sdk.core.webview.hybrid;

public class WebViewLoadTimer {
    public WebViewLoadTimer() {
    }
    private static final com.kwad.sdk.core.webview.hybrid.WebViewLoadTimer INSTANCE = new com.kwad.sdk.core.webview.hybrid.WebViewLoadTimer();
    public static com.kwad.sdk.core.webview.hybrid.WebViewLoadTimer getInstance() { return INSTANCE; }
    public long getLoadStartTime() { return 0L; }
}
