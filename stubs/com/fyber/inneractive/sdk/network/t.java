// Stand-in for the Fyber SDK's table of reportable error states.
package com.fyber.inneractive.sdk.network;

public final class t {
    private final String name;

    private t(String name) {
        this.name = name;
    }

    /** The error state an event type is reported as; only named event types map to one. */
    public static t a(Object eventType) {
        return eventType == null ? null : new t(String.valueOf(eventType));
    }

    public String getName() {
        return name;
    }
}
