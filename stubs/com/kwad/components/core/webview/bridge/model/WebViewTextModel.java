// Stand-in for the Kuaishou ad SDK class WebViewTextModel (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewTextModel {
    public java.lang.String text;
    public WebViewTextModel() {
    }
}
