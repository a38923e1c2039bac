// Stand-in for the Kuaishou ad SDK class JsBridgeContext (members from its callers).
package com.kwad.sdk.core.webview;

public class JsBridgeContext {
    public android.webkit.WebView webView;
    public JsBridgeContext() {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
