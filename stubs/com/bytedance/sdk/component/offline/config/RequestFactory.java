// Stand-in for the Pangle ad SDK class RequestFactory (members from its callers).
package com.bytedance.sdk.component.offline.config;

public class RequestFactory {
    public RequestFactory() {
    }
    /** Holds the slot data handed on to the next request. */
    public static class Cache {
        private static volatile org.json.JSONObject slotData;
        public static void put(org.json.JSONObject data) { slotData = data; }
        public static org.json.JSONObject get() { return slotData; }
    }
    public static final Instance instance = new Instance();
    /** Holds the offline config delivered by the settings. */
    public static class Instance {
        private volatile org.json.JSONObject config;
        public void updateConfig(org.json.JSONObject config) { this.config = config; }
        public org.json.JSONObject getConfig() { return config; }
    }
    public static com.bytedance.sdk.component.offline.config.ConfigGroup forTag(Object tag) { return null; }
}
