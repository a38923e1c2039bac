// Stand-in for the Kuaishou ad SDK class DisplayState (members from its callers).
package com.kwad.components.core.webview.card.model;

public class DisplayState extends com.kwad.sdk.core.response.base.ParsableModel {
    public DisplayState() {
    }
}
