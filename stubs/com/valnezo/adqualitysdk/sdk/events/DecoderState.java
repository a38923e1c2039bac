// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class DecoderState {
    public static int current;
    public static int index;
    public static final Object lock = new Object();
    public static int rotation;
    public static char value;
}
