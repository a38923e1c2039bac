// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class ShiftDecodeState {
    public static final Object LOCK = new Object();
    public static int current;
    public static int index;
    public static int length;
    public static final Object lock = new Object();
    public static int rotation;
}
