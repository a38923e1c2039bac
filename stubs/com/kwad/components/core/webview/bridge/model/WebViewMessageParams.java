// Stand-in for the Kuaishou ad SDK class WebViewMessageParams (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewMessageParams {
    public java.lang.String message;
    public WebViewMessageParams() {
    }
}
