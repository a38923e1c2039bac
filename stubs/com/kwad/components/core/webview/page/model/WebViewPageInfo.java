// Stand-in for the Kuaishou ad SDK class WebViewPageInfo (members from its callers).
package com.kwad.components.core.webview.page.model;

public class WebViewPageInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public boolean flag;
    public java.lang.String title;
    public java.lang.String url;
    public WebViewPageInfo() {
    }
}
