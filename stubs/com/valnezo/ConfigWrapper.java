// Stand-in for the mediation SDK's core ConfigWrapper: the init callback's server url, extras and timeout.
package com.valnezo;

import java.util.Map;

public class ConfigWrapper {
    private final String serverUrl;
    private final Map<String, String> extras;
    private final long timeout;

    public ConfigWrapper(String serverUrl, Map<String, String> extras, long timeout) {
        this.serverUrl = serverUrl;
        this.extras = extras;
        this.timeout = timeout;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public long getTimeout() {
        return timeout;
    }
}
