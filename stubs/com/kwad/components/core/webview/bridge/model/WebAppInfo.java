// Stand-in for the Kuaishou ad SDK class WebAppInfo (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebAppInfo {
    public java.lang.String packageName;
    public java.lang.String url;
    public WebAppInfo() {
    }
}
