// Stand-in for the Kuaishou ad SDK class WebViewCode (members from its callers).
package com.kwad.components.core.webview.component.model;

public class WebViewCode {
    public int code;
    public WebViewCode() {
    }
}
