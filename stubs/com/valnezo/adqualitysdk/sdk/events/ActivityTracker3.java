// Stand-in for the ad quality SDK's activity tracker; only its ad event type is used here.
package com.valnezo.adqualitysdk.sdk.events;

public final class ActivityTracker3 {
    private ActivityTracker3() {
    }

    // An ad event type named in the settings; an empty name reads as none.
    public static final class AdEventType {
        private final String name;

        private AdEventType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public static AdEventType parse(String name) {
            return name == null || name.isEmpty() ? null : new AdEventType(name);
        }
    }
}
