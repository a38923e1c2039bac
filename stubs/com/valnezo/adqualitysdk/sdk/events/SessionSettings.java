// Stand-in for the ad quality SDK's per-session server setting.
package com.valnezo.adqualitysdk.sdk.events;

public final class SessionSettings {
    private final String stringSetting;

    public SessionSettings(String stringSetting) {
        this.stringSetting = stringSetting;
    }

    public String getStringSetting() {
        return stringSetting;
    }
}
