// Stand-in for the Kuaishou ad SDK class DisplayState (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class DisplayState {
    public DisplayState() {
    }
}
