// Stand-in for the Kuaishou ad SDK class TkViewStateHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class TkViewStateHandler {
    public TkViewStateHandler() {
    }
    public static class State {
        public State() {
        }
    }
}
