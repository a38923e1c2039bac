// Stand-in for the Kuaishou ad SDK class ViewState (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class ViewState {
    public int visibility;
    public ViewState() {
    }
}
