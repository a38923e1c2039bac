package com.valnezo.adqualitysdk.sdk.events;

public final class XorState {
    public static int counter = 0;
    public static int offset = 0;
    public static final Object lock = new Object();
}
