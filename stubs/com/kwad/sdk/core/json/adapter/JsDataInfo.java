// Stand-in for the Kuaishou ad SDK class JsDataInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class JsDataInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public JsDataInfo() {
    }
}
