// Stand-in for the Kuaishou ad SDK class CounterState (members from its callers).
package com.kwad.components.core.webview.tkbridge.model;

public class CounterState {
    public java.lang.Object count;
    public CounterState() {
    }
}
