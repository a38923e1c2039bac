// Stand-in for the Kuaishou ad SDK class WebActionDispatcher (members from its callers).
package com.kwad.components.core.webview.tkbridge;

public class WebActionDispatcher {
    public WebActionDispatcher() {
    }
    public WebActionDispatcher(com.kwad.components.core.webview.tkbridge.WebActionDispatcher.Callback callback) {
    }
    public static class Callback {
        public Callback() {
        }
        public void onAction() {}
    }
}
