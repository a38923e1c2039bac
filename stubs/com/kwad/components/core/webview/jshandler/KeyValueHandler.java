// Stand-in for the Kuaishou ad SDK class KeyValueHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class KeyValueHandler {
    public KeyValueHandler() {
    }
    public static class KeyValueInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String key;
        public java.lang.String value;
        public KeyValueInfo() {
        }
    }
}
