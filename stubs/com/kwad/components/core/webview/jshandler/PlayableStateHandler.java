// Stand-in for the Kuaishou ad SDK class PlayableStateHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class PlayableStateHandler {
    public PlayableStateHandler() {
    }
    public static class PlayableState extends com.kwad.sdk.core.response.base.ParsableModel {
        public PlayableState() {
        }
    }
    public interface PlayableStateListener {
    }
}
