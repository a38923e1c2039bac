// Stand-in for the mediation SDK's core MediationConfigParser: server data passes through unchanged.
package com.valnezo.mediationsdk;

import java.util.Collections;
import java.util.Map;

public class MediationConfigParser {
    private static final MediationConfigParser INSTANCE = new MediationConfigParser();

    public static MediationConfigParser getInstance() {
        return INSTANCE;
    }

    public String processServerData(String serverData) {
        return serverData;
    }

    public String getDecryptedData(String serverData) {
        return serverData;
    }

    public Map<String, String> getServerParams(String serverData) {
        return Collections.emptyMap();
    }

    public String getServerUrl(String serverData) {
        return "";
    }
}
