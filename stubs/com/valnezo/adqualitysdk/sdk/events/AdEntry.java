// Stand-in for the ad quality SDK's tracked ad-WebView entry: its settings and the listeners attached to it.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdEntry {
    private JSONObject config;
    private final List<WebViewEventAdapter> listeners = new ArrayList<>();

    public AdEntry(JSONObject config) {
        this.config = config;
    }

    public void update(JSONObject config) {
        this.config = config;
    }

    public void add(WebViewEventAdapter listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public JSONObject getConfig() {
        return config;
    }

    public List<WebViewEventAdapter> getListeners() {
        return listeners;
    }

    // Called once the entry is dropped: the listeners are let go.
    public void send() {
        listeners.clear();
    }
}
