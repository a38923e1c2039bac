// Stand-in for the Kuaishou ad SDK class DisplayState (members from its callers).
package com.kwad.components.core.webview.jshandler.model;

public class DisplayState {
    public int state;
    public DisplayState() {
    }
}
