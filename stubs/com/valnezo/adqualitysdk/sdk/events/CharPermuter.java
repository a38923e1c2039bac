// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class CharPermuter {
    public static final Object CASCADE_LOCK = new Object();
    public static int counterA;
    public static int counterB;
    public static final Object lock = new Object();
}
