// Stand-in for the Kuaishou ad SDK class CounterHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class CounterHandler {
    public CounterHandler() {
    }
    public static class CounterInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public CounterInfo() {
        }
    }
    public static class TextInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public TextInfo() {
        }
    }
}
