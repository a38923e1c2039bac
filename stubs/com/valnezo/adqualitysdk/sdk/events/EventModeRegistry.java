// Stand-in for the ad quality SDK's table of reporting modes kept per ad id.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventModeRegistry {
    private static final EventModeRegistry INSTANCE = new EventModeRegistry();
    private static final String NO_ID = "";

    private final Map<String, Mode> modes = new ConcurrentHashMap<>();

    public enum Mode {
        ENABLED, DISABLED;

        public static Mode fromName(String name) {
            for (Mode mode : values()) {
                if (mode.name().equalsIgnoreCase(name)) {
                    return mode;
                }
            }
            return null;
        }
    }

    public static EventModeRegistry getInstance() {
        return INSTANCE;
    }

    public void setMode(String id, Mode mode) {
        modes.put(id != null ? id : NO_ID, mode);
    }

    public Mode getMode(String id) {
        return modes.get(id != null ? id : NO_ID);
    }
}
