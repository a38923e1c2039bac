// Stand-in for the Kuaishou ad SDK class FormDataHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class FormDataHandler {
    public FormDataHandler() {
    }
    public static class FormDataInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String data;
        public FormDataInfo() {
        }
    }
}
