// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class CounterLock {
    public static int counter;
    public static final Object lock = new Object();
}
