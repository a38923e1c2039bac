// Stand-in for the Kuaishou ad SDK class JsDataParam (members from its callers).
package com.kwad.components.core.webview.card.model;

public class JsDataParam extends com.kwad.sdk.core.response.base.ParsableModel {
    public JsDataParam() {
    }
}
