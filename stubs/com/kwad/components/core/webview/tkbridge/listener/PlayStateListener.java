// Stand-in for the Kuaishou ad SDK class PlayStateListener (members from its callers).
package com.kwad.components.core.webview.tkbridge.listener;

public class PlayStateListener {
    public PlayStateListener() {
    }
    public void onPlayStateChanged() {}
}
