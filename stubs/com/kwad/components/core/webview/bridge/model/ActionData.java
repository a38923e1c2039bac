// Stand-in for the Kuaishou ad SDK class ActionData (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class ActionData {
    public ActionData() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
