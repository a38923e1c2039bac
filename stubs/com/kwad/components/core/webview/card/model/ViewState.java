// Stand-in for the Kuaishou ad SDK class ViewState (members from its callers).
package com.kwad.components.core.webview.card.model;

public class ViewState extends com.kwad.sdk.core.response.base.ParsableModel {
    public ViewState() {
    }
}
