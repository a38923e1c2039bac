// Stand-in for the Kuaishou ad SDK class PlayStateData (members from its callers).
package com.kwad.components.core.webview.tkbridge.model;

public class PlayStateData {
    public java.lang.Object playState;
    public PlayStateData() {
    }
}
