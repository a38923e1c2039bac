// Stand-in for the Kuaishou ad SDK class JsCallParams (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class JsCallParams {
    public JsCallParams() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
