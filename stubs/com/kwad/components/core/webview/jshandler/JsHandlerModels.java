// Stand-in for the Kuaishou ad SDK class JsHandlerModels (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsHandlerModels {
    public JsHandlerModels() {
    }
    public static class JsHandlerResult {
        public com.kwad.sdk.core.webview.data.model.WebViewExtraInfo extraInfo;
        public boolean flag;
        public java.lang.String text;
        public int value;
        public JsHandlerResult() {
        }
    }
}
