// Stand-in for the Kuaishou ad SDK class LoadTypeHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class LoadTypeHandler {
    public LoadTypeHandler() {
    }
    public static class LoadTypeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int loadType;
        public LoadTypeInfo() {
        }
    }
}
