// Stand-in for the Kuaishou ad SDK class JsResultData (members from its callers).
package com.kwad.sdk.core.webview.jshandler.model;

public class JsResultData extends com.kwad.sdk.core.response.base.ParsableModel {
    public JsResultData() {
    }
}
