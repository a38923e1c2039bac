// Stand-in for the Kuaishou ad SDK class DisplayState (members from its callers).
package com.kwad.components.core.webview.hybrid.model;

public class DisplayState {
    public java.lang.Object state;
    public DisplayState() {
    }
}
