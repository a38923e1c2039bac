// Stand-in for the ad quality SDK's runtime settings (debug logging off unless switched on).
package com.valnezo.adqualitysdk.sdk.events;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private volatile boolean debugLogging;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public boolean isDebugLoggingEnabled() {
        return debugLogging;
    }

    public void setDebugLoggingEnabled(boolean enabled) {
        debugLogging = enabled;
    }
}
