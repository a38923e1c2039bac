// Stand-in for the Kuaishou ad SDK class LiveWatchingHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class LiveWatchingHandler {
    public LiveWatchingHandler() {
    }
    public static class LiveWatchingInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public LiveWatchingInfo() {
        }
    }
}
