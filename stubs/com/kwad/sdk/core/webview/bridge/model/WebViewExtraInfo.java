// Stand-in for the Kuaishou ad SDK class WebViewExtraInfo (members from its callers).
package com.kwad.sdk.core.webview.bridge.model;

public class WebViewExtraInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public int adOpenLoadWebType;
    public java.lang.String reportExtData;
    public com.kwad.sdk.core.webview.bridge.model.ViewRect viewRect;
    public WebViewExtraInfo() {
    }
}
