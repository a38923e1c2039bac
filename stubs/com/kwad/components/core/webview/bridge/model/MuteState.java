// Stand-in for the Kuaishou ad SDK class MuteState (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class MuteState {
    public java.lang.Object muted;
    public MuteState() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
