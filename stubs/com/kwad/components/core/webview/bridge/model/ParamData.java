// Stand-in for the Kuaishou ad SDK class ParamData (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class ParamData {
    public ParamData() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
