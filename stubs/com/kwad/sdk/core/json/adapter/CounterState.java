// Stand-in for the Kuaishou ad SDK class CounterState (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class CounterState {
    public CounterState() {
    }
}
