// Stand-in for the Kuaishou ad SDK class TkActionHandler (members from its callers).
package com.kwad.components.core.webview.tkbridge;

public class TkActionHandler {
    public TkActionHandler() {
    }
    public TkActionHandler(Listener listener) {
    }
    public static class Listener {
        public Listener() {
        }
        public void onAction() {}
    }
}
