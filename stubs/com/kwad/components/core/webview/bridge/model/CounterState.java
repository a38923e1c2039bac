// Stand-in for the Kuaishou ad SDK class CounterState (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class CounterState {
    public int count;
    public CounterState() {
    }
}
