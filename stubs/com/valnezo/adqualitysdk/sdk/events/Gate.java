// Stand-in for the ad quality SDK's switch for keeping script source positions (off by default).
package com.valnezo.adqualitysdk.sdk.events;

public final class Gate {
    private static final Gate INSTANCE = new Gate();
    private volatile boolean open;

    public static Gate getInstance() {
        return INSTANCE;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
