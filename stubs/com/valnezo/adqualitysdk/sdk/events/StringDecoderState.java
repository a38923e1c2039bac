// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class StringDecoderState {
    public static int counter;
    public static char divisor;
    public static char lastChar;
    public static final Object lock = new Object();
    public static int mixValue;
    public static char symbol;
}
