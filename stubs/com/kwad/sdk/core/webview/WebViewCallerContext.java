// Stand-in for the Kuaishou ad SDK class WebViewCallerContext (members from its callers).
package com.kwad.sdk.core.webview;

public class WebViewCallerContext {
    public WebViewCallerContext() {
    }
}
