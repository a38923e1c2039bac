// Stand-in for the Kuaishou ad SDK class WebViewExtraInfo (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewExtraInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewExtraInfo() {
    }
}
