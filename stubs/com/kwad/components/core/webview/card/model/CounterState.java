// Stand-in for the Kuaishou ad SDK class CounterState (members from its callers).
package com.kwad.components.core.webview.card.model;

public class CounterState extends com.kwad.sdk.core.response.base.ParsableModel {
    public CounterState() {
    }
}
