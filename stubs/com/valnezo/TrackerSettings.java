// Stand-in for the mediation SDK's core TrackerSettings: where and how the events tracker sends.
package com.valnezo;

import android.util.Pair;

import java.util.ArrayList;

public class TrackerSettings {
    private final boolean enabled;
    private final boolean debugMode;
    private final String url;
    private final String httpMethod;
    private final ArrayList<Pair<String, String>> headers;
    private final JsonSerializer serializer;

    public TrackerSettings(boolean enabled, boolean debugMode, String url, String httpMethod,
                           ArrayList<Pair<String, String>> headers, JsonSerializer serializer) {
        this.enabled = enabled;
        this.debugMode = debugMode;
        this.url = url;
        this.httpMethod = httpMethod;
        this.headers = headers;
        this.serializer = serializer;
    }

    public boolean isEnabled() { return enabled; }
    public boolean isDebugMode() { return debugMode; }
    public String getUrl() { return url; }
    public String getHttpMethod() { return httpMethod; }
    public ArrayList<Pair<String, String>> getHeaders() { return headers; }
    public JsonSerializer getSerializer() { return serializer; }
    public boolean isCacheEnabled() { return cacheEnabled; }

    private boolean cacheEnabled;

    public static class AdConfigBuilder {
        private final String url;
        private boolean enabled;
        private boolean debugMode;
        private String httpMethod;
        private JsonSerializer serializer;
        private ArrayList<Pair<String, String>> headers = new ArrayList<>();
        private boolean cacheEnabled;

        public AdConfigBuilder(String url) {
            this.url = url;
        }

        public AdConfigBuilder setDefaults() {
            enabled = true;
            httpMethod = "POST";
            cacheEnabled = true;
            return this;
        }

        public AdConfigBuilder setTestMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public AdConfigBuilder setSerializer(JsonSerializer serializer) {
            this.serializer = serializer;
            return this;
        }

        public AdConfigBuilder setDefaultParams(ArrayList<Pair<String, String>> headers) {
            this.headers = headers;
            return this;
        }

        public AdConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public TrackerSettings build() {
            TrackerSettings settings = new TrackerSettings(enabled, debugMode, url, httpMethod, headers, serializer);
            settings.cacheEnabled = cacheEnabled;
            return settings;
        }
    }
}
