// Stand-in for the Kuaishou ad SDK class WebViewParams (members from its callers).
package com.kwad.components.core.webview.data;

public class WebViewParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String params;
    public java.lang.String title;
    public java.lang.String url;
    public WebViewParams() {
    }
}
