// Stand-in for the Kuaishou ad SDK class DialogData (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class DialogData {
    public DialogData() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
