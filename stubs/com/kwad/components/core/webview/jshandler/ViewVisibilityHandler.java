// Stand-in for the Kuaishou ad SDK class ViewVisibilityHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class ViewVisibilityHandler {
    public ViewVisibilityHandler() {
    }
    public static class ViewVisibilityParams {
        public int visibility;
        public ViewVisibilityParams() {
        }
    }
}
