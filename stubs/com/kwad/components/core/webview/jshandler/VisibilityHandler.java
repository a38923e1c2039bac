// Stand-in for the Kuaishou ad SDK class VisibilityHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class VisibilityHandler {
    public VisibilityHandler() {
    }
    public static class ViewVisibilityParams extends com.kwad.sdk.core.response.base.ParsableModel {
        public ViewVisibilityParams() {
        }
    }
}
