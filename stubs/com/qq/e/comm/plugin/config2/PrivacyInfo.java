// Stand-in for the GDT SDK's privacy info block of a request (its collector is not here, so there is none).
package com.qq.e.comm.plugin.config2;

import org.json.JSONObject;

public class PrivacyInfo {
    private static final PrivacyInfo INSTANCE = new PrivacyInfo();

    public static PrivacyInfo getInstance() {
        return INSTANCE;
    }

    public JSONObject toJson() {
        return null;
    }
}
