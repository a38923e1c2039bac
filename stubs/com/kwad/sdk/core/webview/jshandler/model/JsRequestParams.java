// Stand-in for the Kuaishou ad SDK class JsRequestParams (members from its callers).
package com.kwad.sdk.core.webview.jshandler.model;

public class JsRequestParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public JsRequestParams() {
    }
}
