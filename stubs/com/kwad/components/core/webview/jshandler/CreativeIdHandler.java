// Stand-in for the Kuaishou ad SDK class CreativeIdHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class CreativeIdHandler {
    public CreativeIdHandler() {
    }
    public static class CreativeIdInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public CreativeIdInfo() {
        }
    }
}
