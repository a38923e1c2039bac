// Stand-in for the Kuaishou ad SDK class ViewState (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ViewState {
    public ViewState() {
    }
}
