// Stand-in for the Kuaishou ad SDK class ExtraParams (members from its callers).
package com.kwad.sdk.core.webview.resource.model;

public class ExtraParams {
    public ExtraParams() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
