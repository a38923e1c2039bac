// Stand-in for the Kuaishou ad SDK class WebPageStatus (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebPageStatus extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebPageStatus() {
    }
}
