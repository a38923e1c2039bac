// Stand-in for the Kuaishou ad SDK class JsBridgeHandler (members from its callers).
package com.kwad.sdk.core.webview.jshandler;

public class JsBridgeHandler {
    public JsBridgeHandler() {
    }
    public static class Adapter extends com.kwad.sdk.core.response.base.ParsableModel {
        public Adapter() {
        }
    }
}
