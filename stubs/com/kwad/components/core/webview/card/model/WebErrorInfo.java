// Stand-in for the Kuaishou ad SDK class WebErrorInfo (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebErrorInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebErrorInfo() {
    }
}
