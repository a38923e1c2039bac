// Stand-in for the Kuaishou ad SDK class LiveStatusHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class LiveStatusHandler {
    public LiveStatusHandler() {
    }
    public static class LiveStatusInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int showLiveStatus;
        public int showLiveStyle;
        public LiveStatusInfo() {
        }
    }
}
