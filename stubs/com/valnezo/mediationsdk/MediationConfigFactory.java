// Stand-in for the mediation SDK's core MediationConfigFactory: wraps the mediation config JSON.
package com.valnezo.mediationsdk;

import org.json.JSONObject;

public class MediationConfigFactory {
    private static final MediationConfigFactory INSTANCE = new MediationConfigFactory();

    public static MediationConfigFactory getInstance() {
        return INSTANCE;
    }

    public MediationConfig createConfig(JSONObject json) {
        return new MediationConfig(json);
    }

    public static class MediationConfig {
        private final JSONObject json;

        public MediationConfig(JSONObject json) {
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }
    }
}
