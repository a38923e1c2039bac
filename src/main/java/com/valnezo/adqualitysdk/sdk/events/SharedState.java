package com.valnezo.adqualitysdk.sdk.events;

public final class SharedState {
    public static int counter;
    public static char symbol;
    /**
     * A shared monitor for code that needs to coordinate on these static fields.
     */
    public static final Object lock = new Object();
}
