// Stand-in for the Kuaishou ad SDK class InteractionData (members from its callers).
package com.kwad.sdk.core.webview.data.model;

public class InteractionData {
    public InteractionData() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
