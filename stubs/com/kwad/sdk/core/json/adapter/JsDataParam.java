// Stand-in for the Kuaishou ad SDK class JsDataParam (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class JsDataParam {
    public JsDataParam() {
    }
}
