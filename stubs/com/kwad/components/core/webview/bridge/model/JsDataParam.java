// Stand-in for the Kuaishou ad SDK class JsDataParam (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class JsDataParam {
    public java.lang.String data;
    public JsDataParam() {
    }
}
