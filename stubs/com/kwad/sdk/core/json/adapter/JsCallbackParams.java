// Stand-in for the Kuaishou ad SDK class JsCallbackParams (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class JsCallbackParams {
    public JsCallbackParams() {
    }
}
