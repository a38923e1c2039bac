// Stand-in for the Kuaishou ad SDK class EventQueue (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class EventQueue {
    public EventQueue() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
